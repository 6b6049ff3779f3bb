package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView;
import com.sylalin.gesturelockscreen.pinlockview.IndicatorDots;
import com.sylalin.gesturelockscreen.pinlockview.PinLockView;

/** Views of the screen that sets a PIN or a pattern. */
public final class LockTypeBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final AperoBannerAdView adBanner;
    public final RelativeLayout patternLayout;
    public final RelativeLayout pinLayout;
    public final PatternLockView patternView;
    public final LinearLayoutCompat textLayout;
    public final MaterialTextView patternHintText;
    public final MaterialTextView subtitleText;
    public final IndicatorDots indicatorDots;
    public final PinLockView pinLockView;
    public final MaterialTextView titleText;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final ImageView spinnerImage;
    public final LinearLayoutCompat spinnerLayout;
    public final Spinner spinnerType;
    public final LinearLayoutCompat footerLayout;
    public final MaterialTextView footerText;

    public LockTypeBinding(ConstraintLayout rootView, ImageView backButton, AperoBannerAdView adBanner, RelativeLayout patternLayout, RelativeLayout pinLayout, PatternLockView patternView, LinearLayoutCompat textLayout, MaterialTextView patternHintText, MaterialTextView subtitleText, IndicatorDots indicatorDots, PinLockView pinLockView, MaterialTextView titleText, ImageView startIcon, ImageView endIcon, ImageView spinnerImage, LinearLayoutCompat spinnerLayout, Spinner spinnerType, LinearLayoutCompat footerLayout, MaterialTextView footerText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.adBanner = adBanner;
        this.patternLayout = patternLayout;
        this.pinLayout = pinLayout;
        this.patternView = patternView;
        this.textLayout = textLayout;
        this.patternHintText = patternHintText;
        this.subtitleText = subtitleText;
        this.indicatorDots = indicatorDots;
        this.pinLockView = pinLockView;
        this.titleText = titleText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.spinnerImage = spinnerImage;
        this.spinnerLayout = spinnerLayout;
        this.spinnerType = spinnerType;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
