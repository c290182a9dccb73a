/*
 * Robolectric tests that start the app through SplashScreen and check the home screen's verse of
 * the day, its daily caching in preferences, the version-driven refresh of the KJV copy, both
 * share paths and the calendar tile. Each test reads the same preferences file and database copies
 * the app writes, so the assertions compare screen text with what is stored. NamesTest also uses
 * startApp.
 */
package com.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.nippt.bible.free.R;
import com.nippt.bible.free.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The application under test; its preferences and database folder are the ones the activities
     * use.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPrefConstant SHF = new SharedPrefConstant(context);

    /** Starts the launcher and the screen it opens, as the app does. */
    public static HomeActivity startApp() {
        // setup drives the splash through create, start and resume, during which it starts home
        // and finishes.
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Built from the very intent the splash sent; idling the main looper then runs any work
        // the home screen posted.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsAVerseOfTheDayFromTheDatabase() {
        HomeActivity home = startApp();
        String verse = text(home, R.id.imgtxt_tv);
        String link = text(home, R.id.link_tv);
        // Reads the htmldb copy the app made, outside the app's own adapter.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("htmldb.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        // Rebuilds each flagged verse's link as Amharic title and chapter:verse, the form link_tv
        // shows.
        Cursor c = db.rawQuery("SELECT amharic || ' ' || chapter || ':' || verse, content FROM verses"
                + " JOIN books ON number = book WHERE verse_of_the_day_flag = 1", null);
        boolean found = false;
        while (c.moveToNext()) {
            found |= c.getString(0).equals(link) && c.getString(1).contains(verse);
        }
        // The length check keeps an empty or very short text from passing the contains test
        // trivially.
        assertTrue(link + " / " + verse, found && verse.length() > 10);
        assertEquals(verse, text(home, R.id.shareable_tv));
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), SHF.getSharedPrefString(SharedPrefConstant.ddmm));
    }

    @Test
    public void verseIsKeptForTheDayAndPickedAnewOnAnother() {
        startApp();
        // Overwrites the cached text on the same day; a restart must show it instead of picking a
        // new verse.
        SHF.SaveSharedPrefString(SharedPrefConstant.verseofthedaytext, "kept");
        assertEquals("kept", text(startApp(), R.id.imgtxt_tv));

        // "00-00" never matches a real date, so the next start treats it as a new day.
        SHF.SaveSharedPrefString(SharedPrefConstant.ddmm, "00-00");
        HomeActivity home = startApp();
        assertNotEquals("kept", text(home, R.id.imgtxt_tv));
        assertEquals(text(home, R.id.imgtxt_tv), SHF.getSharedPrefString(SharedPrefConstant.verseofthedaytext));
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), SHF.getSharedPrefString(SharedPrefConstant.ddmm));
    }

    @Test
    public void theFirstFlaggedVerseCanBeTheVerseOfTheDayOnFirstRunAndOnANewDay() {
        startApp();
        // Editing the copy leaves only one flagged verse, book 1 chapter 1 verse 1, so any pick
        // must choose it.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("htmldb.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("UPDATE verses SET verse_of_the_day_flag = 0 WHERE NOT (book = 1 AND chapter = 1 AND verse = 1)");
        db.close();
        // Removing ddmm, rather than setting it, mimics a first run with no stored date.
        context.getSharedPreferences("bible", Context.MODE_PRIVATE).edit().remove(SharedPrefConstant.ddmm).commit();
        startApp();
        // link stores the book number, chapter and verse, not the title.
        assertEquals("1 1:1", SHF.getSharedPrefString(SharedPrefConstant.link));
        SHF.SaveSharedPrefString(SharedPrefConstant.link, "");
        SHF.SaveSharedPrefString(SharedPrefConstant.ddmm, "00-00");
        assertTrue(text(startApp(), R.id.imgtxt_tv).contains("In the beginning"));
        assertEquals("1 1:1", SHF.getSharedPrefString(SharedPrefConstant.link));
    }

    @Test
    public void changedVersionCodeReplacesTheStoredBibleCopy() throws Exception {
        startApp();
        SQLiteAdapterKJV kjv = new SQLiteAdapterKJV(context);
        // kjv.dbt is the copy the KJV adapter keeps in the database folder.
        File copy = context.getDatabasePath("kjv.dbt");
        byte[] original = Files.readAllBytes(copy.toPath());
        kjv.opendatabase();
        // Any write changes the file, giving a copy that differs from the packaged one.
        kjv.updateData(1, 1, "2", "#123456");
        kjv.close();
        byte[] changed = Files.readAllBytes(copy.toPath());
        assertFalse(Arrays.equals(original, changed));

        startApp();
        // Constructing the adapter is enough to run the update check; with the same version code,
        // the changed copy survives.
        new SQLiteAdapterKJV(context).close();
        assertArrayEquals(changed, Files.readAllBytes(copy.toPath()));

        // Forcing a stored version of 0 makes the next splash start see a new version.
        SHF.SaveSharedPrefInt(SharedPrefConstant.versioncode, 0);
        startApp();
        assertTrue(SplashScreen.isNewUpdate);
        // The constructor replaces the copy with the packaged bytes and clears the flag.
        new SQLiteAdapterKJV(context).close();
        assertFalse(SplashScreen.isNewUpdate);
        assertArrayEquals(original, Files.readAllBytes(copy.toPath()));
    }

    private void install(String packageName, String... types) throws Exception {
        // A fake app whose one activity accepts ACTION_SEND for the given MIME types, so share
        // intents resolve to it.
        ComponentName app = new ComponentName(packageName, packageName + ".ShareActivity");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        for (String type : types) {
            filter.addDataType(type);
        }
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void textShareGoesThroughTheChooserToThePickedApp() throws Exception {
        HomeActivity home = startApp();
        home.findViewById(R.id.txtshare_iv).performClick();
        // With no app able to take text/plain, the click starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        install("org.example.notes", "text/plain");
        home.findViewById(R.id.txtshare_iv).performClick();
        // The share goes through a chooser started for a result, so the app learns which target
        // was picked.
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK_ACTIVITY, chooser.intent.getAction());
        String shared = ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text is the shareable verse, a blank line, then the link, which may be followed by
        // more text.
        assertTrue(shared.startsWith(text(home, R.id.shareable_tv) + "\n\n" + text(home, R.id.link_tv)));

        Intent picked = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, shared)
                .setComponent(new ComponentName("org.example.notes", "org.example.notes.ShareActivity"));
        // Returning the chosen target must make the home screen start exactly that intent.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, picked);
        assertEquals(picked, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void facebookGetsThePngOfTheTextCard() throws Exception {
        HomeActivity home = startApp();
        install("com.facebook.katana", "text/plain", "image/png");
        String link = text(home, R.id.link_tv);
        home.findViewById(R.id.txtshare_iv).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent(Intent.ACTION_SEND)
                .setComponent(new ComponentName("com.facebook.katana", "com.facebook.katana.ShareActivity")));
        // Advances looper time by 10 ms so that delayed work posted after the pick runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));

        // The card is written as a PNG under Screenshots on external storage and sent as a file
        // Uri.
        File png = new File(Environment.getExternalStorageDirectory(), "Screenshots/txtimg.png");
        assertPng(new FileInputStream(png));
        Intent facebook = shadowOf(home).getNextStartedActivity();
        assertEquals("com.facebook.katana.ShareActivity", facebook.getComponent().getClassName());
        assertEquals(Uri.fromFile(png), facebook.getParcelableExtra(Intent.EXTRA_STREAM));
        // Rendering the card must not change the link shown.
        assertEquals(link, text(home, R.id.link_tv));
    }

    @Test
    public void imageShareSendsTheCardThroughTheFileProvider() throws Exception {
        HomeActivity home = startApp();
        home.findViewById(R.id.imgshare_iv).performClick();
        // The image path sends directly, with no chooser started for a result.
        Intent send = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.nippt.bible.free.provider", uri.getAuthority());
        // There is exactly one file in the external cache: the card written for this share.
        File[] written = home.getExternalCacheDir().listFiles();
        assertEquals(1, written.length);
        // The provider's content Uri must serve the same bytes as that file.
        assertArrayEquals(Files.readAllBytes(written[0].toPath()),
                context.getContentResolver().openInputStream(uri).readAllBytes());
        assertPng(new FileInputStream(written[0]));
    }

    private static void assertPng(InputStream in) throws Exception {
        byte[] head = new byte[4];
        assertEquals(4, in.read(head));
        // The first four bytes of the PNG file signature.
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
    }

    @Test
    public void calendarTileOpensTheCalendarAndBackClosesIt() {
        HomeActivity home = startApp();
        // The calendar tile starts CalenderData, and its back control must finish it.
        home.findViewById(R.id.calender_rl).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CalenderData.class.getName(), next.getComponent().getClassName());
        Activity calendar = Robolectric.buildActivity(CalenderData.class, next).setup().get();
        assertTrue(calendar.findViewById(R.id.calendar_view).isShown());
        calendar.findViewById(R.id.history_back).performClick();
        assertTrue(calendar.isFinishing());
    }
}
