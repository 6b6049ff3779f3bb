package com.sylalin.gesturelockscreen.pinlockview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sylalin.gesturelockscreen.R;

/** A row of dots, one per PIN digit; the first dots are filled as digits are typed. */
public class IndicatorDots extends LinearLayout {
    public static final int PIN_LENGTH = 4;

    public IndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < PIN_LENGTH; i++) {
            View dot = new View(context);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, params);
        }
        updateDot(0);
    }

    /** Fills the first {@code length} dots and empties the others. */
    public void updateDot(int length) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundResource(i < length ? R.drawable.pin_dot_filled : R.drawable.pin_dot_empty);
        }
    }
}
