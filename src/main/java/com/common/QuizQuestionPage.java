/*
 * Runs one round of a multiple-choice quiz: it shows the text of a random verse and four
 * references, one of which holds the verse's real book title and chapter. onCreate opens the
 * database and finds the views through intializeView, fills the round with loadQuestionAns, then
 * attaches four tap handlers. Each handler compares its label with rightans. A right pick shows
 * the success animation and may raise a counter kept in shared preferences, and a wrong pick opens
 * QuizErrorPage. The fields hold the state of the current round, written by the loader and read by
 * the handlers.
 */
package com.common;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.Databases.SQLiteAdapterHTMLDB;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nippt.bible.free.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import pl.droidsonroids.gif.GifImageView;

public class QuizQuestionPage extends Activity {
    SharedPrefConstant SHF;
    GifImageView sucess_gif;
    SQLiteAdapterHTMLDB sqLiteAdapterContent;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * rightans is the exact text of the correct label, title plus a space plus chapter, and it is
     * what every handler compares against.
     */
    String question = "", rightans = "", ans1 = "", ans2 = "", ans3 = "";
    /**
     * Slot 0 is filled with the correct reference and slots 1 to 3 with wrong ones; only a
     * shuffled copy changes the order.
     */
    String ansarr[] = new String[4];
    TextView questioin_tv, ans1_tv, ans2_tv, ans3_tv, ans4_tv;
    ImageView ans1_iv, ans2_iv, ans3_iv, ans4_iv;
    ArrayList<String> ahmericanslist;
    ArrayList<VerseModelClass> versearrlist;
    ArrayList<String> anslist;
    Cursor cursor;
    VerseModelClass versemodel;
    /**
     * Local copy of the stored counter, read again on each correct pick.
     */
    int nooftym = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_quiz_question_page);

        firebaseAnalytics=FirebaseAnalytics.getInstance(this);
        intializeView();
        findViewById(R.id.history_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizQuestionPage.this.finish();
            }
        });
        loadQuestionAns();
        ans1_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ans1_tv.getText().equals(rightans)) {
                    nooftym = SHF.getSharedPrefInt(SharedPrefConstant.iadd);

                    sucess_gif.setVisibility(View.VISIBLE);
                    // The stored count goes up only when it is 0 or a multiple of 4. So 0 becomes
                    // 1, 4 becomes 5, and a stored 1 or 5 stays as it is on this pick.
                    if(nooftym==0||nooftym%4==0){

                        SHF.SaveSharedPrefInt(SharedPrefConstant.iadd,++nooftym);
                    }
                } else {
                    // This activity stays in the back stack, so finishing the error page returns
                    // to the same question.
                    startActivity(new Intent(QuizQuestionPage.this, QuizErrorPage.class));
                }
            }
        });
        ans2_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ans2_tv.getText().equals(rightans)) {
                    nooftym = SHF.getSharedPrefInt(SharedPrefConstant.iadd);
                    sucess_gif.setVisibility(View.VISIBLE);
                    if(nooftym==0||nooftym%4==0){

                        SHF.SaveSharedPrefInt(SharedPrefConstant.iadd,++nooftym);
                    }
                } else {
                    startActivity(new Intent(QuizQuestionPage.this, QuizErrorPage.class));
                }
            }
        });
        ans3_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ans3_tv.getText().equals(rightans)) {
                    nooftym = SHF.getSharedPrefInt(SharedPrefConstant.iadd);
                    sucess_gif.setVisibility(View.VISIBLE);
                    if(nooftym==0||nooftym%4==0){

                        SHF.SaveSharedPrefInt(SharedPrefConstant.iadd,++nooftym);
                    }
                } else {
                    startActivity(new Intent(QuizQuestionPage.this, QuizErrorPage.class));
                }
            }
        });
        ans4_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ans4_tv.getText().equals(rightans)) {
                    nooftym = SHF.getSharedPrefInt(SharedPrefConstant.iadd);
                    sucess_gif.setVisibility(View.VISIBLE);
                    if(nooftym==0||nooftym%4==0){

                        SHF.SaveSharedPrefInt(SharedPrefConstant.iadd,++nooftym);
                    }

                } else {
                    startActivity(new Intent(QuizQuestionPage.this, QuizErrorPage.class));
                }
            }
        });

    }

    private void intializeView() {
        try {
            // The database is opened here, so the adapter is ready when loadQuestionAns queries it
            // straight after.
            sqLiteAdapterContent = new SQLiteAdapterHTMLDB(QuizQuestionPage.this);
            sqLiteAdapterContent.opendatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        versearrlist = new ArrayList<>();
        SHF = new SharedPrefConstant(this);
        sucess_gif = findViewById(R.id.successgif);
        questioin_tv = findViewById(R.id.question_tv);
        ans1_tv = findViewById(R.id.ans1_tv);
        ans2_tv = findViewById(R.id.ans2_tv);
        ans3_tv = findViewById(R.id.ans3_tv);
        ans4_tv = findViewById(R.id.ans4_tv);
        ans1_iv = findViewById(R.id.ans1_iv);
        ans2_iv = findViewById(R.id.ans2_iv);
        ans3_iv = findViewById(R.id.ans3_iv);
        ans4_iv = findViewById(R.id.ans4_iv);
    }
    public void loadQuestionAns() {

        // Each row is copied into versearrlist, with columns 0 to 6 read as book number, chapter,
        // verse, content and three flags, in that order.
        cursor = sqLiteAdapterContent.getVerseofdayTextList();

        if (cursor != null) {

            while (cursor.moveToNext()) {
                versemodel = new VerseModelClass();

                versemodel.setBOOK_NUMBER(cursor.getString(0));
                versemodel.setCHAPTER_NUMBER(cursor.getInt(1));
                versemodel.setVERSE_NUMBER(cursor.getInt(2));
                try {
                    // If the content column can't be read, the row is still kept, with empty
                    // content.
                    versemodel.setCONTENT(cursor.getString(3));
                } catch (Exception e) {
                    versemodel.setCONTENT("");
                    e.printStackTrace();
                }
                versemodel.setVerse_of_the_day_flag(cursor.getInt(4));
                versemodel.setIs_added_for_verse_of_day(cursor.getInt(5));
                versemodel.setIs_added_for_verse_of_day_image(cursor.getInt(6));
                versearrlist.add(versemodel);

            }
            cursor.close();
        }
        // Index from 0 to size minus 1, both included; with 30 verses, randomNumber(0, 29) can
        // return any of 0 to 29.
        int randomnum = randomNumber(0, versearrlist.size() - 1);
        try {
            question = versearrlist.get(randomnum).getCONTENT();
        } catch (Exception e) {
            question = "";
            e.printStackTrace();
        }
        // The book number is stored as a string and parsed to look up its title. The correct label
        // is that title, a space and the chapter, so title T in chapter 3 gives "T 3".
        rightans = sqLiteAdapterContent.getahmarictitle(Integer.valueOf(versearrlist.get(randomnum).getBOOK_NUMBER()));
        ansarr[0] = rightans + " " + versearrlist.get(randomnum).getCHAPTER_NUMBER();
        rightans = rightans + " " + versearrlist.get(randomnum).getCHAPTER_NUMBER();
        System.out.println("===qa " + question + " /// " + rightans);
        Map<String, String> hashmap = new HashMap<String, String>();
        ArrayList<String> listkey = new ArrayList<String>();
        ArrayList<String> listvalue = new ArrayList<String>();
        sqLiteAdapterContent.opendatabase();
        // wrongAns gets the correct label and returns a map, and each key is joined to its value
        // by a space to form a wrong label. Entries 0 to 2 are read, so the map needs at least
        // three. HashMap iteration order decides which entries are picked. Keys and values go into
        // two lists in the same loop, so key i stays paired with value i.
        hashmap = sqLiteAdapterContent.wrongAns(rightans);
        for (Map.Entry<String, String> entry : hashmap.entrySet()) {
            listkey.add(entry.getKey());
            listvalue.add(entry.getValue());
        }
        ans1 = listkey.get(0);
        ansarr[1] = listkey.get(0) + " " + listvalue.get(0);
        ans2 = listkey.get(1);
        ansarr[2] = listkey.get(1).trim() + " " + listvalue.get(1);
        ans3 = listkey.get(2);
        ansarr[3] = listkey.get(2).trim() + " " + listvalue.get(2);
        anslist = new ArrayList(Arrays.asList(ansarr));
        // Shuffling the copy puts the correct label in a random slot.
        Collections.shuffle(anslist);
        questioin_tv.setText(question);
        // Shuffled slots 1 and 2 go to the third and second labels; because the order is already
        // random, this doesn't change where the correct answer can land.
        ans1_tv.setText(anslist.get(0));
        ans3_tv.setText(anslist.get(1));
        ans2_tv.setText(anslist.get(2));
        ans4_tv.setText(anslist.get(3));
    }

    /**
     * Returns a uniform integer in [min, max], both ends included. nextInt(max - min + 1) gives 0
     * to max - min, and adding min shifts the range up; so min 0 and max 3 yield 0 to 3. A new
     * Random is made on each call.
     */
    private int randomNumber(int min, int max) {

        // Initializing the Random Number Generator.
        Random rand = new Random();
        // Randomly Generating Number between min and max.
        int randomNumber = rand.nextInt((max - min) + 1) + min;

        System.out.println("==>rn " + randomNumber);
        return randomNumber;
    }
}
