/*
 * Builds one TextView per verse at runtime and appends them to verses_ll in cursor order. When the
 * extras are absent it falls back to book 1, chapter 1.
 */
package com.nippt.bible.free;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.SQLiteAdapterKJV;

import java.io.IOException;

/**
 * The reader: shows the "pageno" label, then each verse of chapter "pageposition" of book
 * "enumber" + 1 as its number and text. A verse stored with a colour other than white is shown
 * on that colour.
 */
public class BookDatamy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_book_datamy);
        ((TextView) findViewById(R.id.pageno_tv)).setText(getIntent().getStringExtra("pageno"));
        LinearLayout verses_ll = findViewById(R.id.verses_ll);
        try {
            SQLiteAdapterKJV kjv = new SQLiteAdapterKJV(this);
            if (kjv.myDataBase == null) {
                kjv.opendatabase();
            }
            // enumber is zero-based, hence the plus one; the chapter is passed unchanged.
            Cursor cursor = kjv.getContentByBook(getIntent().getIntExtra("enumber", 0) + 1,
                    getIntent().getIntExtra("pageposition", 1));
            // The first row is read before any moveToNext, so this relies on the cursor already
            // sitting on a row; an empty cursor fails here.
            do {
                TextView verse = new TextView(this);
                verse.setText(cursor.getString(1) + " " + cursor.getString(0));
                String colorcode = cursor.getString(2);
                // Only codes beginning with # qualify, and white in either letter case is skipped.
                // For example, #123456 sets that background, while a malformed code makes
                // parseColor throw.
                if (colorcode.startsWith("#") && !colorcode.equalsIgnoreCase("#ffffff")) {
                    verse.setBackgroundColor(Color.parseColor(colorcode));
                }
                verses_ll.addView(verse);
            } while (cursor.moveToNext());
            cursor.close();
            kjv.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
