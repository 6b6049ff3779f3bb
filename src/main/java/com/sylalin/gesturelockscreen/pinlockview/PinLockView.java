package com.sylalin.gesturelockscreen.pinlockview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PinLockListener;

/**
 * A keypad of digits 1 to 9, 0 and a delete key. Typed digits are reported to the
 * PinLockListener and shown on the linked IndicatorDots; at IndicatorDots.PIN_LENGTH digits the
 * PIN is complete.
 */
public class PinLockView extends LinearLayout {
    private static final String DELETE = "\u232B";
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};
    private final List<TextView> keys = new ArrayList<>();
    private String pin = "";
    private PinLockListener listener;
    public IndicatorDots indicatorDots;
    private int buttonSize;

    public PinLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setGravity(Gravity.CENTER);
            for (int column = 0; column < 3; column++) {
                final String key = KEYS[row * 3 + column];
                TextView button = new TextView(context);
                button.setText(key);
                button.setGravity(Gravity.CENTER);
                button.setTag(key);
                if (!key.isEmpty()) {
                    button.setOnClickListener(v -> onKey(key));
                    keys.add(button);
                }
                line.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(String key) {
        if (DELETE.equals(key)) {
            if (pin.isEmpty()) return;
            pin = pin.substring(0, pin.length() - 1);
        } else if (pin.length() < IndicatorDots.PIN_LENGTH) {
            pin = pin + key;
        } else {
            return;
        }
        if (indicatorDots != null) indicatorDots.updateDot(pin.length());
        if (listener == null) return;
        if (pin.isEmpty()) {
            listener.onEmpty();
        } else {
            listener.onPinChange(pin.length(), pin);
            if (pin.length() == IndicatorDots.PIN_LENGTH) listener.onComplete(pin);
        }
    }

    public void setPinLockListener(PinLockListener listener) {
        this.listener = listener;
    }

    /** Clears the typed digits and the dots. */
    public void resetPinLockView() {
        pin = "";
        if (indicatorDots != null) indicatorDots.updateDot(0);
    }

    public void setButtonBackgroundDrawable(Drawable drawable) {
        for (TextView key : keys) {
            key.setBackground(drawable == null ? null : drawable.getConstantState().newDrawable());
        }
    }

    public void setTextColor(int color) {
        for (TextView key : keys) key.setTextColor(color);
    }

    /** Each key's height in pixels, 0 until set. */
    public int getButtonSize() {
        return buttonSize;
    }

    public void setButtonSize(int size) {
        buttonSize = size;
        for (TextView key : keys) key.setHeight(size);
    }

    /** Sets the key text size in pixels. */
    public void setTextSize(int size) {
        for (TextView key : keys) key.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
