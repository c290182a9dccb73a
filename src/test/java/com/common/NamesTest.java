/*
 * Robolectric tests of the names dictionary reached from the home screen's names tile: its letter
 * headings, the side bar's jump to a letter, and the verse search that a tapped name opens. They
 * rely on the bundled names database holding twelve entries, including the names shown below.
 */
package com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nippt.bible.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NamesTest {

    private static NameDicitionaryPage openNames() {
        HomeActivity home = HomeActivityTest.startApp();
        // Clicking the tile starts the page, which is then built from that intent so its extras
        // pass through.
        home.findViewById(R.id.namelist_rl).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NameDicitionaryPage.class.getName(), next.getComponent().getClassName());
        NameDicitionaryPage page = Robolectric.buildActivity(NameDicitionaryPage.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // A hidden heading reads as empty, so a row without a heading yields just the leading
        // space.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    private static int firstShown(NameDicitionaryPage page) {
        // Idling first lets any scroll posted by the side bar finish before the position is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.rv_contacts);
        return ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
    }

    @Test
    public void namesAreListedUnderTheirLetters() {
        NameDicitionaryPage page = openNames();
        RecyclerView list = page.findViewById(R.id.rv_contacts);
        assertEquals(12, list.getAdapter().getItemCount());
        // The heading shows only on the first name of each letter, and no C row appears between B
        // and D.
        String[] expected = {"A Aaron", " Abraham", "B Benjamin", "D David"};
        for (int i = 0; i < expected.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(expected[i], text(row, R.id.index_tv) + " " + text(row, R.id.name_tv));
        }
        assertEquals("Father of a great multitude", text(list.getChildAt(1), R.id.description_tv));
        page.findViewById(R.id.history_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void sideBarJumpsToTheLettersFirstNameAndIgnoresAnEmptyLetter() {
        NameDicitionaryPage page = openNames();
        // The side bar is added in code as wave_ll's first child.
        View bar = ((LinearLayout) page.findViewById(R.id.wave_ll)).getChildAt(0);
        assertTrue(bar instanceof WaveSideBarSearch);
        // The bar has 26 equal slots, so 9.5 slots down is the middle of slot 9, which is J.
        float letterHeight = bar.getHeight() / 26f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                bar.getWidth() / 2f, letterHeight * 9.5f, 0));
        // Position 6 is the first name under J.
        assertEquals(6, firstShown(page));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                bar.getWidth() / 2f, letterHeight * 2.5f, 0));
        assertEquals(6, firstShown(page));
    }

    @Test
    public void tappedNameListsTheVersesThatContainIt() {
        NameDicitionaryPage page = openNames();
        RecyclerView list = page.findViewById(R.id.rv_contacts);
        // Row 0 is Aaron; tapping it passes the name to SearchActivity under find.
        list.getChildAt(0).performClick();
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals("Aaron", search.getStringExtra("find"));
        SearchActivity none = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        // No verse in the bundled KJV database contains Aaron, so the list is empty.
        assertEquals(0, none.getListAdapter().getCount());
        none.onBackPressed();
        assertTrue(none.isFinishing());

        SearchActivity found = Robolectric.buildActivity(SearchActivity.class,
                new Intent(page, SearchActivity.class).putExtra("find", "Nicodemus")).setup().get();
        assertEquals(3, found.getListAdapter().getCount());
        // Each row reads title chapter:verse, a newline, then the verse text.
        assertEquals("John 3:1\nThere was a man of the Pharisees, named Nicodemus, a ruler of the Jews:",
                found.getListAdapter().getItem(0));
    }
}
