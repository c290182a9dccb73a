/*
 * Runs the version check before starting HomeActivity, so any database adapter built on the home
 * screen already sees the flag. Finishing keeps back from returning to this screen.
 */
package com.nippt.bible.free;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.common.HomeActivity;
import com.common.SharedPrefConstant;

/**
 * Launcher. Notes an app update for SQLiteAdapterKJV, then opens the home screen.
 */
public class SplashScreen extends Activity {
    /**
     * Set when the app's version code differs from the one stored at the last start.
     * SQLiteAdapterKJV then replaces its stored database copy and clears the flag.
     */
    public static boolean isNewUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPrefConstant SHF = new SharedPrefConstant(this);
        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // A missing stored value reads as 0, so a first install with a nonzero version code
            // also counts as an update.
            if (SHF.getSharedPrefInt(SharedPrefConstant.versioncode) != versionCode) {
                isNewUpdate = true;
                SHF.SaveSharedPrefInt(SharedPrefConstant.versioncode, versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package info cannot be read, the flag stays unchanged.
            e.printStackTrace();
        }
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
