/*
 * Draws an analog clock face from four drawables: a dial plus hour, minute and second hands. Each
 * is stretched to a square the width of the view, and each hand is rotated about that square's
 * centre by an angle worked out from the current time. One of the set*Type methods must run first
 * to load a drawable set; until then onDraw skips every null drawable and draws nothing. The time
 * fields are re-read on every onDraw. onSizeChanged posts a ClockRedrawTask for this view to the
 * main thread 100 ms after the view gets a positive width.
 */
package com.sylalin.gesturelockscreen.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.sylalin.gesturelockscreen.R;

import java.time.LocalDateTime;
import java.time.temporal.ChronoField;
import java.util.Calendar;

import unnamed.ClockRedrawTask;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

@SuppressLint({"UseCompatLoadingForDrawables", "CustomViewStyleable"})
public final class AnalogClockView extends View {
    // Refreshed by each onDraw; callers reading these fields see the time of the last draw, not
    // the current time.
    public Calendar calendar;
    public LocalDateTime time;

    // After onDraw, hour is in 0..12 and minute and second are in 0..59.
    public int hour, minute, second;

    public Drawable dialDrawable;
    public Drawable secondHandDrawable;
    public Drawable minuteHandDrawable;
    public Drawable hourHandDrawable;

    // Bound to the main looper, so tasks posted here run on the UI thread, where views may be
    // touched.
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Passes 0 as the default style attribute, so only the XML attributes and the theme apply.
    public AnalogClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    // Each set method replaces all four drawables at once and does not invalidate, so the new face
    // appears on the next draw.
    public final void setDottedClockType() {
        dialDrawable = ContextCompat.getDrawable(getContext(), R.drawable.dial6);
        secondHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.second6);
        minuteHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.minute6);
        hourHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.hour6);
    }

    public final void setCalculatorClockType() {
        dialDrawable = ContextCompat.getDrawable(getContext(), R.drawable.dial5);
        secondHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.second5);
        minuteHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.minute5);
        hourHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.hour5);
    }

    public final void setFlipClock() {
        dialDrawable = ContextCompat.getDrawable(getContext(), R.drawable.dial2);
        secondHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.second2);
        minuteHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.minute2);
        hourHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.hour2);
    }

    public final void setAnalogFlipClock() {
        dialDrawable = ContextCompat.getDrawable(getContext(), R.drawable.dial8);
        secondHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.second8);
        minuteHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.minute8);
        hourHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.hour8);
    }

    public final void setCanvasClock() {
        dialDrawable = ContextCompat.getDrawable(getContext(), R.drawable.dial7);
        secondHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.second7);
        minuteHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.minute7);
        hourHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.hour7);
    }

    public final void setRetroClockType() {
        dialDrawable = ContextCompat.getDrawable(getContext(), R.drawable.dial4);
        secondHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.second4);
        minuteHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.minute4);
        hourHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.hour4);
    }

    public final void setSpringClockType() {
        dialDrawable = ContextCompat.getDrawable(getContext(), R.drawable.dail3);
        secondHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.second3);
        minuteHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.minute3);
        hourHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.hour3);
    }

    public final void setAnalogClock() {
        dialDrawable = ContextCompat.getDrawable(getContext(), R.drawable.dail1);
        secondHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.second1);
        minuteHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.minute1);
        hourHandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.hour1);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (dialDrawable != null) {
            // Both bounds use getWidth(), so the dial is a square at the top of the view and the
            // height is ignored; a 300x500 view draws a 300x300 dial.
            dialDrawable.setBounds(0, 0, getWidth(), getWidth());
        }
        if (dialDrawable != null) {
            dialDrawable.draw(canvas);
        }
        canvas.save();
        canvas.translate(0f, 0f);
        canvas.scale(1f, 1f);
        canvas.restore();
        // This save is undone by the restore after the minute hand, so its rotation does not carry
        // over to the hour hand.
        canvas.save();
        calendar = Calendar.getInstance();
        // java.time needs API 26 (O); older devices take the Calendar branch below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            time = LocalDateTime.now();
            hour = time.getHour();
            minute = time.getMinute();
            second = time.getSecond();
            time.get(ChronoField.MILLI_OF_SECOND);
            // the dial shows 12 hours
            hour = hour > 12 ? hour - 12 : hour;
        } else {
            // Calendar.getInstance() uses the default time zone and locale, so both branches give
            // local wall-clock time.
            hour = calendar.getTime().getHours();
            minute = calendar.getTime().getMinutes();
            second = calendar.getTime().getSeconds();
            Intrinsics.checkNotNull((int) calendar.getTimeInMillis());
            hour = hour > 12 ? hour - 12 : hour;
        }
        // The minute hand turns 6 degrees a minute plus a fraction for the seconds: at 20 min 30 s
        // the angle is 20*6 + 0.5*6 = 123 degrees. The pivot (getWidth()/2, getWidth()/2) uses
        // integer division, so a 301 px width pivots at 150.
        canvas.rotate((0 * 30.0f) + (minute * 6.0f) + ((second / 60f) * 6f), getWidth() / 2, getWidth() / 2);
        if (minuteHandDrawable != null) {
            minuteHandDrawable.setBounds(0, 0, getWidth(), getWidth());
        }
        if (minuteHandDrawable != null) {
            minuteHandDrawable.draw(canvas);
        }
        // Restoring drops the minute rotation so the hour hand is rotated from upright rather than
        // from the minute angle.
        canvas.restore();
        canvas.save();

        // The hour hand moves 30 degrees an hour plus up to 30 more across the hour: 3:20 gives
        // 3*30 + (20/60)*30 = 100 degrees.
        canvas.rotate((hour * 30.0f) + ((minute / 60f) * 30f), getWidth() / 2, getWidth() / 2);
        if (hourHandDrawable != null) {
            hourHandDrawable.setBounds(0, 0, getWidth(), getWidth());
        }
        if (hourHandDrawable != null) {
            hourHandDrawable.draw(canvas);
        }
        canvas.restore();
        canvas.save();

        // The second hand uses whole seconds only, so it jumps 6 degrees at a time; 30 s gives 180
        // degrees.
        canvas.rotate(second * 6f, getWidth() / 2, getWidth() / 2);
        if (secondHandDrawable != null) {
            secondHandDrawable.setBounds(0, 0, getWidth(), getWidth());
        }
        if (secondHandDrawable != null) {
            secondHandDrawable.draw(canvas);
        }
        canvas.restore();
        canvas.save();
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Returns without scheduling when the width is zero or negative.
        if ((getWidth() <= 0) && (getWidth() <= 0)) {
            return;
        }
        // The task is given this view and runs on the main thread after a 100 ms delay.
        mainHandler.postDelayed(new ClockRedrawTask(this), 100L);
    }
}
