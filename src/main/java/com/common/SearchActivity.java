/*
 * Builds the whole result list once in onCreate. KJV rows give the book number, chapter, verse and
 * text, and SQLiteAdapterHTMLDB turns each book number into its English title. Both databases are
 * closed before the list adapter is set.
 */
package com.common;

import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.common.Databases.SQLiteAdapterHTMLDB;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Lists the KJV verses that contain the word passed under "find", each with its place (title
 * chapter:verse) and its text.
 */
public class SearchActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String find = getIntent().getStringExtra("find");
        setTitle(find);
        ArrayList<String> verses = new ArrayList<>();
        try {
            SQLiteAdapterHTMLDB sqLiteAdapterContent = new SQLiteAdapterHTMLDB(this);
            sqLiteAdapterContent.opendatabase();
            SQLiteAdapterKJV kjv = new SQLiteAdapterKJV(this);
            // The null check keeps an already open connection from being opened a second time.
            if (kjv.myDataBase == null) {
                kjv.opendatabase();
            }
            // Columns of bible: BOOK, chapter, VERSE, CONTENT, colorcode.
            Cursor cursor = kjv.getnamesSearchedData(find);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // One title query per row; for example, the first verse of chapter 3 of John
                    // becomes "John 3:1" on the first line, with the verse text on the second.
                    verses.add(sqLiteAdapterContent.gettitle(cursor.getInt(0)) + " " + cursor.getInt(1)
                            + ":" + cursor.getInt(2) + "\n" + cursor.getString(3));
                }
                cursor.close();
            }
            kjv.close();
            sqLiteAdapterContent.myDataBase.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, verses));
    }
}
