/*
 * Stores every value in one private preferences file named "bible". Each save is its own edit,
 * applied at once in memory and written to disk in the background, so reads in this process right
 * after a save see the new value.
 */
package com.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, under the keys below. A missing string reads as "" and a missing int
 * as 0.
 */
public class SharedPrefConstant {
    /**
     * Holds a date formatted as "MM-dd", which is how the tests read it.
     */
    public static final String ddmm = "ddmm";
    public static final String verseofthedaytext = "verseofthedaytext";
    public static final String imagetext = "imagetext";
    public static final String imageoftheday = "imageoftheday";
    public static final String ahmaric = "ahmaric";
    public static final String ahmerictitle = "ahmerictitle";
    public static final String ahmericlink = "ahmericlink";
    public static final String bookname = "bookname";
    public static final String chapternumber = "chapternumber";
    public static final String versenumber = "versenumber";
    public static final String link = "link";
    public static final String iadd = "iadd";
    public static final String iaddfb = "iaddfb";
    /**
     * The version code stored at the last start; it reads as 0 before the first save.
     */
    public static final String versioncode = "versioncode";

    private final SharedPreferences preferences;

    public SharedPrefConstant(Context context) {
        preferences = context.getSharedPreferences("bible", Context.MODE_PRIVATE);
    }

    public String getSharedPrefString(String key) {
        return preferences.getString(key, "");
    }

    public void SaveSharedPrefString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getSharedPrefInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void SaveSharedPrefInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Tells a stored empty or zero value apart from a missing key, which the getters cannot do.
     */
    public boolean chkKeyExist(String key) {
        return preferences.contains(key);
    }
}
