/*
 * Shows the quiz's wrong-answer screen and logs a "page" analytics event for it. Tapping either
 * the error image or the back control finishes the activity. That returns the user to whatever
 * started it, such as the question page, which opens this screen when the pick is wrong.
 */
package com.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.nippt.bible.free.R;

public class QuizErrorPage extends Activity {
    FirebaseAnalytics firebaseAnalytics;
    ImageView error_iv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_quiz_error_page);

        firebaseAnalytics=FirebaseAnalytics.getInstance(this);
        Bundle params=new Bundle();
        params.putString("screen_name","Quiz Error ");
        firebaseAnalytics.logEvent("page",params);
        error_iv=findViewById(R.id.error_iv);
        error_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuizErrorPage.this.finish();

            }
        });
        findViewById(R.id.history_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuizErrorPage.this.finish();
            }
        });
    }
}
