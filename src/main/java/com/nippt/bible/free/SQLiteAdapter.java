/*
 * A static nested class, so it can be named without any SQLiteAdapter instance.
 */
package com.nippt.bible.free;

/**
 * Holds the helper type that SQLiteAdapterKJV declares a field of. Nothing assigns that field, so
 * the helper has no members.
 */
public class SQLiteAdapter {

    public static class SQLiteHelper {
    }
}
