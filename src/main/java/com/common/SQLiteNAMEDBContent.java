/*
 * Same copy-once, open-read-only pattern as SQLiteAdapterHTMLDB, here for names.db. opendatabase
 * must run before getnamesData, and the caller closes both the cursor and myDataBase.
 */
package com.common;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.common.Databases.SQLiteAdapterHTMLDB;
import com.nippt.bible.free.R;

import java.io.File;
import java.io.IOException;

/**
 * Wraps the prebuilt names dictionary, copied from raw resource namesdb into the app's database
 * folder when no copy is there yet.
 */
public class SQLiteNAMEDBContent {

    private final File dbFile;
    public SQLiteDatabase myDataBase;

    public SQLiteNAMEDBContent(Context context) throws IOException {
        // A file already present wins over the raw resource, since copyIfAbsent only checks
        // existence.
        dbFile = SQLiteAdapterHTMLDB.copyIfAbsent(context, R.raw.namesdb, "names.db");
    }

    public void opendatabase() {
        myDataBase = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /** Columns: id, name, description; ordered by name. */
    public Cursor getnamesData() {
        return myDataBase.rawQuery("SELECT id, name, description FROM names ORDER BY name", null);
    }
}
