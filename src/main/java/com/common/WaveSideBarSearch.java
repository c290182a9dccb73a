/*
 * Divides its height into equal slots, one per index item, draws each item centred in its slot,
 * and maps a touch's y back to a slot. setSideIndex swaps the items and redraws, and the optional
 * listener sees every touch event, including moves.
 */
package com.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.nippt.bible.free.R;

/**
 * The A–Z side bar: draws its letters from top to bottom and reports the letter touched.
 */
public class WaveSideBarSearch extends View {
    public static String[] DEFAULT_INDEX_ITEMS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
    private String[] indexItems = DEFAULT_INDEX_ITEMS;
    private OnSelectIndexItemListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WaveSideBarSearch(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(getResources().getColor(R.color.green_app));
    }

    public void setSideIndex(String[] indexItems) {
        this.indexItems = indexItems;
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) indexItems.length;
        for (int i = 0; i < indexItems.length; i++) {
            // The baseline sits at the slot's bottom minus the descent; for example, a height of
            // 520 with 26 items gives 20 px slots, and item 0 draws at 20 minus the descent.
            canvas.drawText(indexItems[i], getWidth() / 2f, itemHeight * (i + 1) - paint.descent(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same slot maths: y 190 on a 520 px bar gives 9.5, which truncates to 9. Truncation
        // toward zero also maps a y just above the top to 0.
        int i = (int) (event.getY() / getHeight() * indexItems.length);
        if (listener != null && i >= 0 && i < indexItems.length) {
            listener.onSelectIndexItem(indexItems[i]);
        }
        // Returning true keeps this view receiving the move and up events that follow a down.
        return true;
    }

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }
}
