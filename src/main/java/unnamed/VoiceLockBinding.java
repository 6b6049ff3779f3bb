package unnamed;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;

/** Views of the voice and gesture lock screen. */
public final class VoiceLockBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final AperoBannerAdView adView;
    public final MaterialCardView cardView;
    public final MaterialTextView gestureLabel;
    public final MaterialButton gestureButton;
    public final MaterialTextView statusText;
    public final GestureOverlayView gestureOverlay;
    public final LottieAnimationView micAnim;
    public final MaterialButton micBtn;
    public final MaterialTextView voiceText;
    public final ImageView spinnerImage;
    public final LinearLayoutCompat spinnerLayout;
    public final Spinner spinnerType;
    public final LinearLayoutCompat toolbar;
    public final MaterialTextView titleText;

    public VoiceLockBinding(ConstraintLayout rootView, ImageView backButton, AperoBannerAdView adView, MaterialCardView cardView, MaterialTextView gestureLabel, MaterialButton gestureButton, MaterialTextView statusText, GestureOverlayView gestureOverlay, LottieAnimationView micAnim, MaterialButton micBtn, MaterialTextView voiceText, ImageView spinnerImage, LinearLayoutCompat spinnerLayout, Spinner spinnerType, LinearLayoutCompat toolbar, MaterialTextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.adView = adView;
        this.cardView = cardView;
        this.gestureLabel = gestureLabel;
        this.gestureButton = gestureButton;
        this.statusText = statusText;
        this.gestureOverlay = gestureOverlay;
        this.micAnim = micAnim;
        this.micBtn = micBtn;
        this.voiceText = voiceText;
        this.spinnerImage = spinnerImage;
        this.spinnerLayout = spinnerLayout;
        this.spinnerType = spinnerType;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
