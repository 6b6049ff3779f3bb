/*
 * A horizontal or vertical LinearLayoutCompat that holds a digital clock with battery and date
 * details, in one of six layouts chosen by a position number from 8 to 13. setClockPosition clears
 * the children, inflates the chosen layout into this view, binds the date views and fills them
 * from the current date, then binds the time and battery views. It also sets TextClock formats to
 * match the system 12/24-hour setting. The constructor starts with position 8. The battery setters
 * and getChargingIcon act on views bound by the last successful setClockPosition, and they throw
 * if those views were never bound.
 */
package com.sylalin.gesturelockscreen.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("SetTextI18n")
public final class DigitalClockView extends LinearLayoutCompat {
    /**
     * All view fields are null until setClockPosition binds them; yearText is bound only by
     * position 12.
     */
    public TextClock hoursView;
    public TextClock minutesView;
    public TextClock secondsView;
    public ImageView batteryIcon;
    public ImageView chargingIcon;
    public MaterialTextView percentText;
    public MaterialTextView dayTextName;
    public MaterialTextView dayText;
    public MaterialTextView monthText;
    public MaterialTextView yearText;

    public DigitalClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setClockPosition(8);
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException instead of returning null when no
     * layout has bound the charging icon.
     */
    public final ImageView getChargingIcon() {
        ImageView imageView = this.chargingIcon;
        if (imageView != null) {
            return imageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("chargingIcon");
        throw null;
    }


    /**
     * Valid positions are 8 to 13. Any other value clears the children and inflates nothing. The
     * hours lookup then finds no view, its null check throws, and the catch block prints the
     * trace, so the view is left empty while the fields keep references to the removed views.
     */
    public final void setClockPosition(int i) {
        try {
            // Clearing first keeps only one layout inside this view. Each call inflates fresh
            // child views, so earlier visibility or format changes do not carry over.
            removeAllViewsInLayout();
            switch (i) {
                case 8:
                    // Passing this as the root attaches the inflated layout directly as children
                    // of this view.
                    inflate(getContext(), R.layout.digital_clock_position_eight, this);
                    findDateViews();
                    updateDateTexts();
                    break;
                case 9:
                    inflate(getContext(), R.layout.digital_clock_position_nine, this);
                    findDateViews();
                    updateDateTexts();
                    break;
                case 10:
                    inflate(getContext(), R.layout.digital_clock_position_ten, this);
                    findDateViews();
                    updateDateTexts();
                    break;
                case 11:
                    inflate(getContext(), R.layout.digital_clock_position_eleven, this);
                    findDateViews();
                    updateDateTexts();
                    break;
                case 12:
                    inflate(getContext(), R.layout.digital_clock_position_twelve, this);
                    // Position 12 is the only layout with a year view, and it fills the dates here
                    // instead of calling updateDateTexts. Its day name gets a trailing comma, and
                    // its year is shown with pattern yyyy.
                    View findViewById = findViewById(R.id.yearText);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.yearText)");
                    this.yearText = (MaterialTextView) findViewById;
                    findDateViews();
                    MaterialTextView materialTextView = this.dayTextName;
                    if (materialTextView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dayTextName");
                        throw null;
                    }
                    materialTextView.setText(formatDate("EEEE") + ",");
                    MaterialTextView materialTextView2 = this.dayText;
                    if (materialTextView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("dayText");
                        throw null;
                    }
                    materialTextView2.setText(formatDate("dd"));
                    MaterialTextView materialTextView3 = this.monthText;
                    if (materialTextView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("monthText");
                        throw null;
                    }
                    materialTextView3.setText(formatDate("MMMM"));
                    MaterialTextView materialTextView4 = this.yearText;
                    if (materialTextView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("yearText");
                        throw null;
                    }
                    materialTextView4.setText(formatDate("yyyy"));
                    break;
                case 13:
                    inflate(getContext(), R.layout.digital_clock_position_thirteen, this);
                    findDateViews();
                    updateDateTexts();
                    break;
            }
            // Every layout must contain the hours, minutes, seconds, batteryIcon, chargingIcon and
            // percentText ids. A missing one throws at its null check, and the bindings after it
            // are skipped.
            View findViewById2 = findViewById(R.id.hours);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.hours)");
            this.hoursView = (TextClock) findViewById2;
            View findViewById3 = findViewById(R.id.minutes);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.minutes)");
            this.minutesView = (TextClock) findViewById3;
            View findViewById4 = findViewById(R.id.seconds);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(R.id.seconds)");
            this.secondsView = (TextClock) findViewById4;
            View findViewById5 = findViewById(R.id.batteryIcon);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(R.id.batteryIcon)");
            this.batteryIcon = (ImageView) findViewById5;
            View findViewById6 = findViewById(R.id.chargingIcon);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(R.id.chargingIcon)");
            // Goes through the setter, whose parameter check rejects null.
            setChargingIcon((ImageView) findViewById6);
            View findViewById7 = findViewById(R.id.percentText);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(R.id.percentText)");
            this.percentText = (MaterialTextView) findViewById7;
            // TextClock uses the 24-hour format only in 24-hour mode and the 12-hour format
            // otherwise, so each branch sets just the format that will apply.
            if (DateFormat.is24HourFormat(getContext())) {
                TextClock textClock = this.hoursView;
                if (textClock != null) {
                    textClock.setFormat24Hour("HH");
                    TextClock textClock2 = this.minutesView;
                    if (textClock2 != null) {
                        textClock2.setFormat24Hour("mm");
                        TextClock textClock3 = this.secondsView;
                        if (textClock3 != null) {
                            // In 24-hour mode no AM/PM marker is needed, so the third TextClock is
                            // removed from the layout entirely.
                            textClock3.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("seconds");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("minutes");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("hours");
                    throw null;
                }
            } else {
                TextClock textClock4 = this.hoursView;
                if (textClock4 != null) {
                    textClock4.setFormat12Hour("hh");
                    TextClock textClock5 = this.minutesView;
                    if (textClock5 != null) {
                        textClock5.setFormat12Hour("mm");
                        TextClock textClock6 = this.secondsView;
                        if (textClock6 != null) {
                            // In 12-hour mode the view held in secondsView shows the AM/PM marker
                            // (pattern a), not seconds.
                            textClock6.setFormat12Hour("a");
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("seconds");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("minutes");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("hours");
                    throw null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs findDateViews to have run on the current layout. The texts are a snapshot of the date
     * at call time and do not update themselves, so they change only when this runs again or the
     * layout is re-inflated.
     */
    public final void updateDateTexts() {
        MaterialTextView materialTextView = this.dayTextName;
        if (materialTextView != null) {
            materialTextView.setText(formatDate("EEEE"));
            MaterialTextView materialTextView2 = this.dayText;
            if (materialTextView2 != null) {
                materialTextView2.setText(formatDate("dd"));
                MaterialTextView materialTextView3 = this.monthText;
                if (materialTextView3 != null) {
                    materialTextView3.setText(formatDate("MMMM"));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("monthText");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("dayText");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dayTextName");
        throw null;
    }

    /**
     * Each lookup must find its id in the current layout, or its null check throws before the
     * later fields are assigned.
     */
    public final void findDateViews() {
        View findViewById = findViewById(R.id.dayTextName);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.dayTextName)");
        this.dayTextName = (MaterialTextView) findViewById;
        View findViewById2 = findViewById(R.id.dayText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.dayText)");
        this.dayText = (MaterialTextView) findViewById2;
        View findViewById3 = findViewById(R.id.monthText);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.monthText)");
        this.monthText = (MaterialTextView) findViewById3;
    }

    @SuppressLint("SimpleDateFormat")
    public final String formatDate(String str) {
        String format = new SimpleDateFormat(str).format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "SimpleDateFormat(format).format(Date())");
        return format;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        return true;
    }

    /**
     * i is a drawable resource id. The call throws if no layout has bound batteryIcon.
     */
    public final void setBatteryIcon(int i) {
        ImageView imageView = this.batteryIcon;
        if (imageView != null) {
            imageView.setImageResource(i);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("batteryIcon");
            throw null;
        }
    }

    /**
     * The text is shown as given; null is rejected by the parameter check.
     */
    public final void setBatteryPercent(String str) {
        Intrinsics.checkNotNullParameter(str, "percentValue");
        MaterialTextView materialTextView = this.percentText;
        if (materialTextView != null) {
            materialTextView.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("percentText");
            throw null;
        }
    }

    /**
     * The parameter check rejects null and reports the parameter name as "<set-?>".
     */
    public final void setChargingIcon(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.chargingIcon = imageView;
    }
}
