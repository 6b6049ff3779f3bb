package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView;
import com.sylalin.gesturelockscreen.pinlockview.PinLockView;
import com.sylalin.gesturelockscreen.utils.AnalogClockView;
import com.sylalin.gesturelockscreen.utils.DigitalClockView;

/** Views of the lock preview screen. */
public final class LockPreviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat analogClockLayout;
    public final AnalogClockView analogClockView;
    public final LinearLayoutCompat applyButton;
    public final ImageView backButton;
    public final ImageView wallpaperImage;
    public final LinearLayout clockLayout;
    public final LinearLayoutCompat digitalClockLayout;
    public final DigitalClockView digitalClockView;
    public final MaterialTextView clockText;
    public final TextClock hourClock;
    public final MaterialTextView titleText;
    public final TextClock minuteClock;
    public final PatternLockView patternLockView;
    public final PinLockView pinLockView;
    public final TextClock amPmClock;
    public final ImageView iconImage;
    public final LinearLayoutCompat infoLayout;
    public final MaterialTextView infoText;

    public LockPreviewBinding(ConstraintLayout rootView, LinearLayoutCompat analogClockLayout, AnalogClockView analogClockView, LinearLayoutCompat applyButton, ImageView backButton, ImageView wallpaperImage, LinearLayout clockLayout, LinearLayoutCompat digitalClockLayout, DigitalClockView digitalClockView, MaterialTextView clockText, TextClock hourClock, MaterialTextView titleText, TextClock minuteClock, PatternLockView patternLockView, PinLockView pinLockView, TextClock amPmClock, ImageView iconImage, LinearLayoutCompat infoLayout, MaterialTextView infoText) {
        this.rootView = rootView;
        this.analogClockLayout = analogClockLayout;
        this.analogClockView = analogClockView;
        this.applyButton = applyButton;
        this.backButton = backButton;
        this.wallpaperImage = wallpaperImage;
        this.clockLayout = clockLayout;
        this.digitalClockLayout = digitalClockLayout;
        this.digitalClockView = digitalClockView;
        this.clockText = clockText;
        this.hourClock = hourClock;
        this.titleText = titleText;
        this.minuteClock = minuteClock;
        this.patternLockView = patternLockView;
        this.pinLockView = pinLockView;
        this.amPmClock = amPmClock;
        this.iconImage = iconImage;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
