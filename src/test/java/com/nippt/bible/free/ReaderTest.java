/*
 * Checks the Bible reader, BookDatamy, and the ways into it: the home screen's verse link, the
 * chapter list and a direct intent with extras. open() builds the reader from an intent and
 * returns verses_ll, whose children are one TextView per verse. Expected values come from shared
 * preferences written at app start and from SQLiteAdapterKJV, the database the reader shows, plus
 * fixed text for John 3. One test breaks the database folder to show that a failed copy is thrown
 * as an Error.
 */
package com.nippt.bible.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.HomeActivity;
import com.common.HomeActivityTest;
import com.common.SQLiteAdapterKJV;
import com.common.SharedPrefConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    /**
     * Asserts the intent targets BookDatamy before building it, so a wrong destination fails here
     * rather than in a later lookup.
     */
    private static LinearLayout open(Intent intent) {
        assertEquals(BookDatamy.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BookDatamy.class, intent).setup().get().findViewById(R.id.verses_ll);
    }

    /**
     * Verses are numbered from 1 and children from 0, so verse 14 is child 13; a number past the
     * chapter gives null and a NullPointerException.
     */
    private static String verse(LinearLayout verses, int number) {
        return ((TextView) verses.getChildAt(number - 1)).getText().toString();
    }

    @Test
    public void aFailedBibleCopyStopsTheReader() throws Exception {
        // The folder that getDatabasePath gives for kjv.dbt is where the adapter copies the Bible
        // database.
        File folder = RuntimeEnvironment.getApplication().getDatabasePath("kjv.dbt").getParentFile();
        // A file where the database folder belongs makes the copy fail, as a full disk would.
        assertTrue(!folder.exists() || folder.delete());
        assertTrue(folder.createNewFile());
        // The constructor does the copy, and its failure reaches the caller as an Error with this
        // message, not as a checked exception.
        Error error = assertThrows(Error.class, () -> new SQLiteAdapterKJV(RuntimeEnvironment.getApplication()));
        assertEquals("Error copying database", error.getMessage());
    }

    @Test
    public void verseLinkOpensItsChapter() throws Exception {
        HomeActivity home = HomeActivityTest.startApp();
        SharedPrefConstant SHF = new SharedPrefConstant(home);
        home.findViewById(R.id.link_tv).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        LinearLayout verses = open(intent);
        String chapter = SHF.getSharedPrefString(SharedPrefConstant.chapternumber);
        // pageno is the saved book name and chapter joined by one space.
        assertEquals(SHF.getSharedPrefString(SharedPrefConstant.bookname) + " " + chapter, intent.getStringExtra("pageno"));
        int number = Integer.parseInt(SHF.getSharedPrefString(SharedPrefConstant.versenumber));
        // Each verse row starts with its number and a space, then the text, so for verse 5 the row
        // must begin with "5 " and the saved verse-of-day text.
        assertTrue(verse(verses, number).startsWith(number + " " + SHF.getSharedPrefString(SharedPrefConstant.verseofthedaytext)));
        // link stores the book number first; enumber is zero-based, so book 43 is sent as 42.
        int book = Integer.parseInt(SHF.getSharedPrefString(SharedPrefConstant.link).split(" ")[0]);
        assertEquals(book - 1, intent.getIntExtra("enumber", -1));
        // The reader shows exactly one row per verse that getContentByBook returns for that book
        // and chapter.
        assertEquals(new SQLiteAdapterKJV(home).getContentByBook(book, Integer.parseInt(chapter)).getCount(),
                verses.getChildCount());

        // With link overwritten by hand to "43 3", the same tap starts no activity.
        SHF.SaveSharedPrefString(SharedPrefConstant.link, "43 3");
        home.findViewById(R.id.link_tv).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void chapterListOpensTheTappedChapterAsTheHomeLinkWould() {
        HomeActivity home = HomeActivityTest.startApp();
        home.findViewById(R.id.appicon_iv).performClick();
        Intent list = shadowOf(home).getNextStartedActivity();
        assertEquals(BookChapters.class.getName(), list.getComponent().getClassName());
        BookChapters chapters = Robolectric.buildActivity(BookChapters.class, list).setup().get();
        // The list holds three chapters, Psalms 23 being the second.
        assertEquals(3, chapters.getListAdapter().getCount());
        assertEquals("Psalms 23", chapters.getListAdapter().getItem(1));

        // Clicks position 2, then compares its intent with the one nextPage builds for John 3 at
        // position 3.
        shadowOf(chapters.getListView()).performItemClick(2);
        Intent picked = shadowOf(chapters).getNextStartedActivity();
        home.nextPage("John", "3", 3);
        Intent expected = shadowOf(home).getNextStartedActivity();
        for (String key : new String[]{"pageno", "chaptername"}) {
            assertEquals(expected.getStringExtra(key), picked.getStringExtra(key));
        }
        // The defaults differ, -1 and -2, so a key missing from both intents fails instead of
        // matching on its default.
        for (String key : new String[]{"pageposition", "page", "enumber"}) {
            assertEquals(expected.getIntExtra(key, -1), picked.getIntExtra(key, -2));
        }
        LinearLayout verses = open(picked);
        // John 3 has 36 verses, each in its own row.
        assertEquals(36, verses.getChildCount());
        assertTrue(verse(verses, 14).startsWith("14 And as Moses lifted up the serpent"));
    }

    @Test
    public void colouredVerseIsHighlightedAndShownOnItsColour() throws Exception {
        SQLiteAdapterKJV kjv = new SQLiteAdapterKJV(RuntimeEnvironment.getApplication());
        kjv.opendatabase();
        // Colours verse 4 of book 19, chapter 23, the Psalms 23 opened below, and then reads back
        // every highlighted row.
        kjv.updateData(19, 23, "4", "#ff8a80");
        Cursor highlighted = kjv.getHighliteData();
        boolean found = false;
        // The row the cursor is on when returned is read before the first move, and every
        // highlighted row must carry a colour other than white in column 4.
        do {
            found |= highlighted.getInt(0) == 19 && highlighted.getInt(1) == 23 && highlighted.getInt(2) == 4;
            assertNotEquals("#ffffff", highlighted.getString(4));
        } while (highlighted.moveToNext());
        assertTrue(found);
        kjv.close();

        // enumber 18 is book 19 counted from zero, and pageposition carries the chapter.
        LinearLayout verses = open(new Intent(RuntimeEnvironment.getApplication(), BookDatamy.class)
                .putExtra("pageno", "Psalms 23").putExtra("pageposition", 23).putExtra("enumber", 18));
        // Verse 4, child 3, shows the stored colour with full alpha added; verse 3, child 2, has
        // no background at all.
        assertEquals(0xffff8a80, ((ColorDrawable) verses.getChildAt(3).getBackground()).getColor());
        assertNull(verses.getChildAt(2).getBackground());
    }
}
