/*
 * Binds a list of Contact rows to a RecyclerView, inflating the given row layout for every item.
 * Headings are worked out at bind time from each row's neighbour, so the list must be sorted by
 * index for each letter to head its group only once. A tap hands the row's name back to the
 * hosting NameDicitionaryPage, which the context passed in must therefore be, or the cast throws.
 */
package com.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nippt.bible.free.R;

import java.util.List;

/**
 * Rows of the names dictionary: each name with its meaning, and the letter as a heading over the
 * first name of each letter. Tapping a row searches the verses for that name.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> {
    private final Context context;
    private final List<Contact> contacts;
    private final int layoutId;

    public ContactsAdapter(Context context, List<Contact> contacts, int layoutId) {
        this.context = context;
        this.contacts = contacts;
        this.layoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Contact contact = contacts.get(position);
        // The heading shows on position 0 or wherever the index changes: for indexes A, A, B the
        // rows at 0 and 2 show it and row 1 hides it.
        boolean firstOfLetter = position == 0
                || !contacts.get(position - 1).getIndex().equals(contact.getIndex());
        // GONE rather than INVISIBLE, so hidden headings take no space; it is set on every bind
        // because recycled views keep their last visibility.
        holder.index_tv.setVisibility(firstOfLetter ? View.VISIBLE : View.GONE);
        holder.index_tv.setText(contact.getIndex());
        holder.name_tv.setText(contact.getName());
        holder.description_tv.setText(contact.getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NameDicitionaryPage) context).fromAdapter(contact.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView index_tv, name_tv, description_tv;

        ViewHolder(View itemView) {
            super(itemView);
            index_tv = itemView.findViewById(R.id.index_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
            description_tv = itemView.findViewById(R.id.description_tv);
        }
    }
}
