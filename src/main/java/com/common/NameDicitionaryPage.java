/*
 * Shows a list of names with their descriptions, read from a names database, beside an A to Z side
 * index that jumps the list to a letter. onCreate calls initData before initView, so the contacts
 * list is full before the adapter is built over it. The index listener reads that same list, and
 * fromAdapter opens SearchActivity with a key in the "find" extra.
 */
package com.common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nippt.bible.free.R;

import java.io.IOException;
import java.util.ArrayList;

public class NameDicitionaryPage extends Activity {

    private RecyclerView rvContacts;
    private WaveSideBar sideBar;
    SQLiteNAMEDBContent sqLiteNAMEDBContent;
    LinearLayout wave_ll;
    /**
     * Shared by reference with the adapter and the index listener; its order, taken from the
     * cursor, decides which entry a letter jumps to.
     */
    private ArrayList<Contact> contacts = new ArrayList<>();
    FirebaseAnalytics firebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The window feature has to be requested before setContentView, which is why the
            // layout is set only later, in initView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }catch (Exception e){e.printStackTrace();}

        initData();
        initView();
    }

    private void initView() {
        setContentView(R.layout.activity_contacts);

        firebaseAnalytics=FirebaseAnalytics.getInstance(this);
        Bundle params=new Bundle();
        params.putString("screen_name","Dictionary");
        firebaseAnalytics.logEvent("page",params);
        wave_ll=findViewById(R.id.wave_ll);
        rvContacts = findViewById(R.id.rv_contacts);
        // The chained assignment also replaces the static DEFAULT_INDEX_ITEMS of
        // WaveSideBarSearch, so any later read of that default sees these 26 letters.
        String[] letters=WaveSideBarSearch.DEFAULT_INDEX_ITEMS=new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
        WaveSideBarSearch waveSideBarView=new WaveSideBarSearch(this);
        waveSideBarView.setSideIndex(letters);
        wave_ll.removeAllViews();
        wave_ll.addView(waveSideBarView);
        waveSideBarView.setOnSelectIndexItemListener(new WaveSideBarSearch.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // scroll to the first contact under the selected letter
                for (int i = 0; i < contacts.size(); i++) {
                    // The match is exact and case-sensitive, so a name beginning with "a" can't be
                    // reached from "A"; if no entry has the letter, the list doesn't move.
                    if (contacts.get(i).getIndex().equals(index)) {
                        ((LinearLayoutManager) rvContacts.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }

            }
        });
        findViewById(R.id.history_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NameDicitionaryPage.this.finish();
            }
        });
        rvContacts.setLayoutManager(new LinearLayoutManager(this));
        rvContacts.setAdapter(new ContactsAdapter(this, contacts, R.layout.item_contacts));
    }

    private void initData(){
        try{
            sqLiteNAMEDBContent = new SQLiteNAMEDBContent(this);
        }catch (IOException e) {
            e.printStackTrace();
        }
        sqLiteNAMEDBContent.opendatabase();
        Cursor namesCursor=sqLiteNAMEDBContent.getnamesData();
        while(namesCursor.moveToNext()){

          // Column 1 holds the name and column 2 its description, and the index is the first
          // character of the name, so "Aaron" is filed under "A".
          String name=namesCursor.getString(1);
          String namedescription=namesCursor.getString(2);
           Contact contact=new Contact(name.substring(0,1),name,namedescription);
           contacts.add(contact);
        }
        namesCursor.close();
        // The page keeps no database open after loading; everything it shows is already in
        // contacts.
        sqLiteNAMEDBContent.myDataBase.close();

    }

    public void fromAdapter(String keycode) {
        Intent search_screen_intent=new Intent(NameDicitionaryPage.this,SearchActivity.class);
        search_screen_intent.putExtra("find",keycode);
        startActivity(search_screen_intent);


    }
}
