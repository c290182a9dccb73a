/*
 * Entry screen of the quiz: it shows the quiz artwork and a start button. The "page" event is
 * logged only when the user taps start, not when the screen opens. Start opens QuizQuestionPage on
 * top of this page, so finishing the question comes back here, and the back control finishes this
 * page.
 */
package com.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nippt.bible.free.R;

public class QuizHomePage extends Activity {
  FirebaseAnalytics firebaseAnalytics;
  ImageView quizBtn_iv,quizCercle_iv,quizFrame_iv;
  SharedPrefConstant SHF;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_quiz_home_page);

        firebaseAnalytics=FirebaseAnalytics.getInstance(this);
        intializeView();
        quizBtn_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle params=new Bundle();
                params.putString("screen_name","Quiz start");
                firebaseAnalytics.logEvent("page",params);
                startActivity(new Intent(QuizHomePage.this,QuizQuestionPage.class));

            }
        });
        findViewById(R.id.history_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizHomePage.this.finish();
            }
        });
    }

    /**
     * Must run after setContentView, because the lookups below search the layout set there.
     */
    private void intializeView() {
        SHF=new SharedPrefConstant(this);
        quizBtn_iv=findViewById(R.id.quiz_btn_iv);
        quizCercle_iv=findViewById(R.id.quiz_circle_iv);
        quizFrame_iv=findViewById(R.id.quiz_frame_iv);
    }
}
