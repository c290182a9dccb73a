/*
 * Lists chapters by querying the KJV database for each distinct book and chapter pair and naming
 * each with a title lookup in htmldb. The pairs are kept in chapters at the same positions as the
 * labels, so a tap's list position finds its book and chapter. The htmldb connection stays open
 * after onCreate, because clicks look up titles and chapter counts again.
 */
package com.nippt.bible.free;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.common.Databases.SQLiteAdapterHTMLDB;
import com.common.SQLiteAdapterKJV;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the chapters that the KJV database holds, each as its English title and number, and
 * opens the one tapped in BookDatamy with the extras that HomeActivity.nextPage gives.
 */
public class BookChapters extends ListActivity {
    SQLiteAdapterHTMLDB sqLiteAdapterContent;
    /**
     * Each entry is {book, chapter}, in step with the shown labels.
     */
    ArrayList<int[]> chapters = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> labels = new ArrayList<>();
        try {
            sqLiteAdapterContent = new SQLiteAdapterHTMLDB(this);
            sqLiteAdapterContent.opendatabase();
            SQLiteAdapterKJV kjv = new SQLiteAdapterKJV(this);
            if (kjv.myDataBase == null) {
                kjv.opendatabase();
            }
            Cursor cursor = kjv.myDataBase.rawQuery(
                    "SELECT DISTINCT BOOK, chapter FROM bible ORDER BY BOOK, chapter", null);
            while (cursor.moveToNext()) {
                chapters.add(new int[]{cursor.getInt(0), cursor.getInt(1)});
                labels.add(sqLiteAdapterContent.gettitle(cursor.getInt(0)) + " " + cursor.getInt(1));
            }
            cursor.close();
            kjv.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        int book = chapters.get(position)[0];
        int chapter = chapters.get(position)[1];
        String title = sqLiteAdapterContent.gettitle(book);
        Intent in = new Intent(this, BookDatamy.class);
        in.putExtra("amharic", sqLiteAdapterContent.getahmarictitle(book));
        in.putExtra("pageno", title + " " + chapter);
        in.putExtra("pageposition", chapter);
        in.putExtra("chaptername", title);
        // The book's chapter count, parsed from htmldb.
        in.putExtra("page", sqLiteAdapterContent.getchaptercount(book));
        // Zero-based book index, to which BookDatamy adds one back; for example, book 2, chapter 5
        // sends enumber 1 and pageposition 5.
        in.putExtra("enumber", book - 1);
        startActivity(in);
    }
}
