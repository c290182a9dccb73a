/*
 * Shows the calendar layout without a title bar and closes itself when the back control is tapped,
 * returning to whichever screen started it.
 */
package com.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.nippt.bible.free.R;

/**
 * The reading calendar: a calendar and the back control.
 */
public class CalenderData extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_calender_data);
        findViewById(R.id.history_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CalenderData.this.finish();
            }
        });
    }
}
