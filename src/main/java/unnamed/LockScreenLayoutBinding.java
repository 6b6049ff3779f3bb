package unnamed;

import android.gesture.GestureOverlayView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView;
import com.sylalin.gesturelockscreen.pinlockview.IndicatorDots;
import com.sylalin.gesturelockscreen.pinlockview.PinLockView;
import com.sylalin.gesturelockscreen.utils.AnalogClockView;
import com.sylalin.gesturelockscreen.utils.DigitalClockView;

/** Views of the lock screen overlay (layout lock_screen_layout), which LockService looks up. */
public final class LockScreenLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat analogClockLayout;
    public final AnalogClockView customClockView;
    public final ImageView gestureIcon;
    public final ImageView voiceGestureIcon;
    public final LinearLayoutCompat primaryLL;
    public final LinearLayoutCompat indicatorLL;
    public final LinearLayout amPmLL;
    public final LinearLayoutCompat regionLayout;
    public final DigitalClockView digitalClockView;
    public final MaterialTextView dockViewPage;
    public final MaterialTextView tvVoice;
    public final TextView voiceLockText;
    public final GestureOverlayView gestureView;
    public final TextClock hourString;
    public final PatternLockView patternLockView;
    public final ImageView imgVoice;
    public final LottieAnimationView lottieAnim;
    public final TextView lockScreenDate;
    public final LinearLayoutCompat digitalClockLayout;
    public final TextView lockingInfo;
    public final TextClock secondString;
    public final ImageView lockScreenWallPaper;
    public final ConstraintLayout dockView;
    public final TextView lockYouPass;
    public final IndicatorDots pinLockViewShadow;
    public final PinLockView pinLockView;
    public final RelativeLayout rlGesture;
    public final ConstraintLayout lockScreenRoot;
    public final TextClock amPmString;

    public LockScreenLayoutBinding(ConstraintLayout rootView, LinearLayoutCompat analogClockLayout, AnalogClockView customClockView, ImageView gestureIcon, ImageView voiceGestureIcon, LinearLayoutCompat primaryLL, LinearLayoutCompat indicatorLL, LinearLayout amPmLL, LinearLayoutCompat regionLayout, DigitalClockView digitalClockView, MaterialTextView dockViewPage, MaterialTextView tvVoice, TextView voiceLockText, GestureOverlayView gestureView, TextClock hourString, PatternLockView patternLockView, ImageView imgVoice, LottieAnimationView lottieAnim, TextView lockScreenDate, LinearLayoutCompat digitalClockLayout, TextView lockingInfo, TextClock secondString, ImageView lockScreenWallPaper, ConstraintLayout dockView, TextView lockYouPass, IndicatorDots pinLockViewShadow, PinLockView pinLockView, RelativeLayout rlGesture, ConstraintLayout lockScreenRoot, TextClock amPmString) {
        this.rootView = rootView;
        this.analogClockLayout = analogClockLayout;
        this.customClockView = customClockView;
        this.gestureIcon = gestureIcon;
        this.voiceGestureIcon = voiceGestureIcon;
        this.primaryLL = primaryLL;
        this.indicatorLL = indicatorLL;
        this.amPmLL = amPmLL;
        this.regionLayout = regionLayout;
        this.digitalClockView = digitalClockView;
        this.dockViewPage = dockViewPage;
        this.tvVoice = tvVoice;
        this.voiceLockText = voiceLockText;
        this.gestureView = gestureView;
        this.hourString = hourString;
        this.patternLockView = patternLockView;
        this.imgVoice = imgVoice;
        this.lottieAnim = lottieAnim;
        this.lockScreenDate = lockScreenDate;
        this.digitalClockLayout = digitalClockLayout;
        this.lockingInfo = lockingInfo;
        this.secondString = secondString;
        this.lockScreenWallPaper = lockScreenWallPaper;
        this.dockView = dockView;
        this.lockYouPass = lockYouPass;
        this.pinLockViewShadow = pinLockViewShadow;
        this.pinLockView = pinLockView;
        this.rlGesture = rlGesture;
        this.lockScreenRoot = lockScreenRoot;
        this.amPmString = amPmString;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
