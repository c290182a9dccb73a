/*
 * Drives the quiz through Robolectric from the home screen and checks question, answers and
 * counter. A helper follows each started intent into the next activity and opens the question
 * page. The tests read the four option texts and click the image beside the chosen one. The page's
 * rightans field decides which option is right, and the question is checked against the
 * verse-of-day rows of the HTML database. State kept between taps lives in shared preferences
 * under iadd, which the tests read and overwrite directly.
 */
package com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import com.common.Databases.SQLiteAdapterHTMLDB;
import com.nippt.bible.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * OPTIONS and TAPS are parallel: index i of OPTIONS is an answer's text and index i of TAPS is
     * the view whose click picks it, so an index from option() serves both.
     */
    private static final int[] OPTIONS = {R.id.ans1_tv, R.id.ans2_tv, R.id.ans3_tv, R.id.ans4_tv};
    private static final int[] TAPS = {R.id.ans1_iv, R.id.ans2_iv, R.id.ans3_iv, R.id.ans4_iv};

    /**
     * Takes the intent that from last started, asserts it targets the class to, and builds that
     * activity from the same intent so its extras arrive as sent; a null next intent ends in a
     * NullPointerException.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(to, next).setup().get();
    }

    /** Home's quiz tile, then start: the question page. */
    private static QuizQuestionPage openQuestion() {
        HomeActivity home = HomeActivityTest.startApp();
        home.findViewById(R.id.quiz_rl).performClick();
        QuizHomePage start = follow(home, QuizHomePage.class);
        start.findViewById(R.id.quiz_btn_iv).performClick();
        QuizQuestionPage page = follow(start, QuizQuestionPage.class);
        // Every quiz test checks here that history_back on the start page finishes it once the
        // question page is open.
        start.findViewById(R.id.history_back).performClick();
        assertTrue(start.isFinishing());
        return page;
    }

    /**
     * Returns the first index whose text equals rightans when right is true, or the first whose
     * text differs when false; AssertionError if none fits, e.g. asking for a wrong option when
     * all four match.
     */
    private static int option(QuizQuestionPage page, boolean right) {
        for (int i = 0; i < 4; i++) {
            if (((TextView) page.findViewById(OPTIONS[i])).getText().equals(page.rightans) == right) {
                return i;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void questionHasFourOptionsOneOfThemItsBookAndChapter() throws Exception {
        QuizQuestionPage page = openQuestion();
        Set<String> options = new HashSet<>();
        int right = 0;
        for (int id : OPTIONS) {
            String option = ((TextView) page.findViewById(id)).getText().toString();
            // Keeps the text before the last space, the book in an option such as a title followed
            // by a chapter number, so four distinct entries mean no two options name the same
            // book.
            options.add(option.substring(0, option.lastIndexOf(' ')));
            right += option.equals(page.rightans) ? 1 : 0;
        }
        assertEquals(4, options.size());
        assertEquals(1, right);

        SQLiteAdapterHTMLDB db = new SQLiteAdapterHTMLDB(page);
        db.opendatabase();
        Cursor verses = db.getVerseofdayTextList();
        boolean found = false;
        // Scans every verse-of-day row: column 3 must equal the question text, and the title from
        // getahmarictitle of column 0 plus a space and column 1 must equal the right answer.
        while (verses.moveToNext()) {
            found |= verses.getString(3).equals(((TextView) page.findViewById(R.id.question_tv)).getText().toString())
                    && page.rightans.equals(db.getahmarictitle(verses.getInt(0)) + " " + verses.getInt(1));
        }
        assertTrue(found);
    }

    @Test
    public void rightAnswerShowsSuccessAndAdvancesTheCounterOnlyFromMultiplesOfFour() {
        QuizQuestionPage page = openQuestion();
        SharedPrefConstant SHF = new SharedPrefConstant(page);
        View tap = page.findViewById(TAPS[option(page, true)]);
        // successgif starts hidden and only becomes visible after the right tap.
        assertEquals(View.GONE, page.findViewById(R.id.successgif).getVisibility());
        tap.performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.successgif).getVisibility());
        assertEquals(1, SHF.getSharedPrefInt(SharedPrefConstant.iadd));
        // A second tap leaves iadd at 1, but from 4 it moves to 5, so the counter only advances
        // from multiples of four, 0 and 4 here.
        tap.performClick();
        assertEquals(1, SHF.getSharedPrefInt(SharedPrefConstant.iadd));
        SHF.SaveSharedPrefInt(SharedPrefConstant.iadd, 4);
        tap.performClick();
        assertEquals(5, SHF.getSharedPrefInt(SharedPrefConstant.iadd));
        // A right answer starts no other activity, unlike a wrong one.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void wrongAnswerOpensTheErrorPageThatReturnsToTheQuestion() {
        QuizQuestionPage page = openQuestion();
        String question = ((TextView) page.findViewById(R.id.question_tv)).getText().toString();
        page.findViewById(TAPS[option(page, false)]).performClick();
        QuizErrorPage error = follow(page, QuizErrorPage.class);
        assertEquals(View.GONE, page.findViewById(R.id.successgif).getVisibility());
        // error_iv finishes the error page and returns to the same question page, which still
        // shows the same question.
        error.findViewById(R.id.error_iv).performClick();
        assertTrue(error.isFinishing());
        assertFalse(page.isFinishing());
        assertEquals(question, ((TextView) page.findViewById(R.id.question_tv)).getText().toString());

        // A second wrong tap opens the error page again; history_back there also just finishes it,
        // and history_back on the question page then ends the quiz.
        page.findViewById(TAPS[option(page, false)]).performClick();
        error = follow(page, QuizErrorPage.class);
        error.findViewById(R.id.history_back).performClick();
        assertTrue(error.isFinishing());
        page.findViewById(R.id.history_back).performClick();
        assertTrue(page.isFinishing());
    }
}
