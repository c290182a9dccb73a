/*
 * Gives access to a bundled verse database. It is copied from a raw resource into the app's
 * database folder, then opened directly with SQLiteDatabase, not through the helper's own open
 * path. The constructor opens the file if it exists and copies it otherwise; after a copy it
 * doesn't open it, so callers must call opendatabase before using myDataBase. The query and update
 * methods work on the bible table, and its colorcode column is what updateData writes and
 * getHighliteData filters on.
 */
package com.common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nippt.bible.free.R;
import com.nippt.bible.free.SQLiteAdapter;
import com.nippt.bible.free.SplashScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SQLiteAdapterKJV extends SQLiteOpenHelper {

    private static String DB_NAME = "kjv.dbt";
    private String DB_PATH;
    private Context mycontext;
    public SQLiteDatabase myDataBase;
    private SQLiteAdapter.SQLiteHelper sqLiteHelper;
    private SQLiteDatabase sqLiteDatabase;
    public SQLiteAdapterKJV(Context context) throws IOException {
        // Version 1 with empty onCreate and onUpgrade: the schema and rows come only from the
        // copied file.
        super(context, DB_NAME, null, 1);
        this.mycontext = context;
        // The app's database folder, as the host gives it; copydatabase() writes there too.
        DB_PATH = mycontext.getDatabasePath(DB_NAME).getParent() + "/";


        boolean DBexists = checkdatabase();

        if (DBexists) {
            opendatabase();
        } else {
            System.out.println("Database doesn't exist");
            createdatabase();
        }
    }

    public void createdatabase() throws IOException {
        // On the constructor path this second check finds isNewUpdate already cleared by the
        // first, so it only tests whether the file exists.
        boolean dbExist = checkdatabase();
        if (!dbExist) {
            try {
                copydatabase();
            } catch (Exception e) {
                // copydatabase() logs an IOException and rethrows it unchecked, so it ends here.
                throw new Error("Error copying database");
            }
        }
    }

    // check whether database exists; after an app update the old copy is deleted
    private boolean checkdatabase() {
        boolean checkdb = false;
        try {
            File dbfile = new File(DB_PATH + DB_NAME);
            checkdb = dbfile.exists();


            // The flag is a static shared with SplashScreen and is cleared here, so an existing
            // copy is deleted at most once each time the flag is set, by whichever instance checks
            // first.
            if (SplashScreen.isNewUpdate) {
                if (checkdb) {
                    dbfile.delete();
                    checkdb = false;
                }
                SplashScreen.isNewUpdate = false;
            }
        } catch (SQLiteException e) {

            System.out.println("Database doesn't exist");

        }

        return checkdb;
    }

    // Copy the database from the raw resource to the databases folder.
    private void copydatabase() {

        File outFile = new File(DB_PATH);
        // mkdir creates only the last folder of the path, so its parent must already exist.
        if (!outFile.exists()) {outFile.mkdir();}
        try {
            InputStream myinput = mycontext.getResources().openRawResource(R.raw.kjv);
            Log.i("DB","InputStream created");
            String outfilename =DB_PATH + DB_NAME;
            Log.i("DB","outfilename : "+outfilename);
            OutputStream myoutput = new FileOutputStream(outfilename);
            Log.i("DB","myoutput : "+outfilename);
            byte[] buffer = new byte[1024];
            int length;
            int x=0;
            Log.i("DB","Transfer Start");
            // Copies in 1 KB chunks and writes only the bytes each read returned; a 2500-byte
            // resource takes reads of 1024, 1024 and 452.
            while ((length = myinput.read(buffer)) > 0) {
                Log.i("DB","Transfer Read : "+length);
                myoutput.write(buffer, 0, length);
                Log.i("DB","Transfer Progress : "+x++);
            }
            // Close the streams
            myoutput.flush();
            myoutput.close();
            myinput.close();
        } catch (IOException e) {
            Log.e("DB","Error : "+e.getMessage());
            e.printStackTrace();
            // A partial copy would pass checkdatabase() on the next start, so it is removed.
            new File(DB_PATH + DB_NAME).delete();
            throw new RuntimeException(e);
        }
    }

    // Open the database, so we can query it
    public void opendatabase() throws SQLException {
        String mypath = DB_PATH +DB_NAME;

        // Opened read-write because updateData writes colour codes into this copy; the raw
        // resource itself is left unchanged.
        myDataBase = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public synchronized void close() {
        // myDataBase is closed separately because it was opened outside the helper, and
        // super.close closes only what the helper opened itself.
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();

    }
    @Override
    public void onCreate(SQLiteDatabase db) {}
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}


    public Cursor getContentByBook(int bookNumber, int chapterNumber){
        String query="SELECT CONTENT,VERSE,colorcode FROM bible where BOOK='"+bookNumber+"' and chapter='"+chapterNumber+"'";
        System.out.println("----kjvtable"+query);
        Cursor mCursor = myDataBase.rawQuery(query,null);
        // The cursor comes back already on its first row, and the debug print reads column 2
        // (colorcode) of that row, so callers should read the current row before advancing.
        mCursor.moveToFirst();
        System.out.println("kjv1=====>"+mCursor.getString(2));
        return mCursor;
    }

    public void updateData(int bookNumber,int chapterNumber,String verseNumber,String colorcode){
        ContentValues updateContent = new ContentValues();
        updateContent.put("colorcode", colorcode);
        // All three values are bound as ? arguments, and every row matching book, chapter and
        // verse gets the new colour.
        myDataBase.update("bible", updateContent, " BOOK=? and chapter=? and VERSE= ?",
                new String[]{String.valueOf(bookNumber), String.valueOf(chapterNumber), verseNumber});
    }


    public Cursor getnamesSearchedData(String nameword) {

        Cursor cur;
        String query;
        try {
            String keyword = nameword.trim();
            // Single quotes are doubled, so a keyword like "Lord's" stays inside the SQL string
            // literal. The % on both sides matches the trimmed keyword anywhere in content, and
            // any exception returns null instead of a cursor.
            query = "select * from bible where content like '%" + ((keyword.contains("'"))?(keyword.replaceAll("'", "''")):keyword) + "%'";
            System.out.println("===query " + query);
            cur = myDataBase.rawQuery(query, null);
        } catch (Exception e) {
            return null;
        }

        return cur;

    }
    public Cursor getHighliteData(){
        // Rows whose colorcode is '#ffffff' or '0' are left out; a NULL colorcode is left out too,
        // because NOT IN gives NULL for it.
        String query = "SELECT * FROM  bible where colorcode NOT IN ('#ffffff','0');";
        System.out.println("----kjbHigh"+query);
        Cursor cursor = myDataBase.rawQuery(query,null);
        cursor.moveToFirst();
        return cursor;
    }

}
