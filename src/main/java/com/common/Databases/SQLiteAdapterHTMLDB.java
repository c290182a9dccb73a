/*
 * Holds one read-only connection to the copied htmldb file. The constructor ensures the copy
 * exists, opendatabase opens it, and every query method needs that call first. Cursors returned to
 * callers are theirs to close, and copyIfAbsent is shared with SQLiteNAMEDBContent, so both
 * databases follow the same copy-once rule.
 */
package com.common.Databases;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.nippt.bible.free.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Wraps the prebuilt database of book titles and verse-of-the-day verses, copied from raw
 * resource htmldb into the app's database folder when no copy is there yet.
 */
public class SQLiteAdapterHTMLDB {

    private static final String DB_NAME = "htmldb.db";
    private final File dbFile;
    /**
     * Null until opendatabase runs; callers close it when they are done.
     */
    public SQLiteDatabase myDataBase;

    public SQLiteAdapterHTMLDB(Context context) throws IOException {
        dbFile = copyIfAbsent(context, R.raw.htmldb, DB_NAME);
    }

    /**
     * Copies a raw resource to the database folder, unless a file of that name is already there,
     * and returns that file.
     */
    public static File copyIfAbsent(Context context, int rawId, String name) throws IOException {
        File dbfile = context.getDatabasePath(name);
        // Only existence is checked, so once any file of that name is present it is kept as it is
        // and the raw resource is not copied again.
        if (!dbfile.exists()) {
            // The database folder may not exist before the app's first database is created.
            dbfile.getParentFile().mkdirs();
            try (InputStream myinput = context.getResources().openRawResource(rawId);
                 OutputStream myoutput = new FileOutputStream(dbfile)) {
                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at the end of the stream, which ends the loop; each pass writes
                // only the bytes actually read.
                while ((length = myinput.read(buffer)) > 0) {
                    myoutput.write(buffer, 0, length);
                }
            }
        }
        return dbfile;
    }

    public void opendatabase() {
        myDataBase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Columns: book number, chapter, verse, the verse text starting with its number, then the
     * three verse-of-the-day flags.
     */
    public Cursor getVerseofdayTextList() {
        return myDataBase.rawQuery("SELECT book, chapter, verse, content, verse_of_the_day_flag,"
                + " is_added_for_verse_of_day, is_added_for_verse_of_day_image FROM verses"
                + " WHERE verse_of_the_day_flag = 1 ORDER BY book, chapter, verse", null);
    }

    public String getahmarictitle(int bookNumber) {
        return bookColumn("amharic", bookNumber);
    }

    /** The English title, spelled as HomeActivity.nextPage matches it. */
    public String gettitle(int bookNumber) {
        return bookColumn("title", bookNumber);
    }

    public int getchaptercount(int bookNumber) {
        return Integer.parseInt(bookColumn("chapters", bookNumber));
    }

    /**
     * The column name is pasted into the SQL and must be one of the fixed names above, while the
     * book number is bound. No matching row gives an empty string, which getchaptercount's
     * parseInt rejects with NumberFormatException.
     */
    private String bookColumn(String column, int bookNumber) {
        Cursor cursor = myDataBase.rawQuery("SELECT " + column + " FROM books WHERE number = ?",
                new String[]{String.valueOf(bookNumber)});
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        } finally {
            cursor.close();
        }
    }

    /**
     * Three wrong quiz options for a right answer "title chapter": three other books' Amharic
     * titles, each mapped to a random chapter of that book.
     */
    public HashMap<String, String> wrongAns(String rightans) {
        // Cuts at the last space, so "X 12" gives the title "X"; an answer without a space makes
        // substring throw.
        String title = rightans.substring(0, rightans.lastIndexOf(' '));
        HashMap<String, String> wrong = new HashMap<>();
        // abs(random()) % chapters + 1 falls in 1..chapters, for example 1..50 for a 50-chapter
        // book; the right title is bound as a parameter and excluded.
        Cursor cursor = myDataBase.rawQuery("SELECT amharic, abs(random()) % chapters + 1 FROM books"
                + " WHERE amharic <> ? ORDER BY random() LIMIT 3", new String[]{title});
        while (cursor.moveToNext()) {
            // Keyed by title, so iteration order is not the query's order, and there are fewer
            // than three entries if fewer other books exist.
            wrong.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
        return wrong;
    }
}
