package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;

/** Views of the clock faces screen. */
public final class ClockFacesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final IncludedLayoutBinding includedLayout;
    public final LinearLayoutCompat allowNotificationButton;
    public final MaterialTextView notificationText;
    public final ImageView ivBack;
    public final AperoBannerAdView bannerAds;
    public final LinearLayoutCompat continueButton;
    public final LinearLayoutCompat nextLayout;
    public final RecyclerView rvClockType;
    public final LinearLayoutCompat ivDone;
    public final LinearLayoutCompat footerLayout;
    public final MaterialTextView footerText;

    public ClockFacesBinding(ConstraintLayout rootView, IncludedLayoutBinding includedLayout, LinearLayoutCompat allowNotificationButton, MaterialTextView notificationText, ImageView ivBack, AperoBannerAdView bannerAds, LinearLayoutCompat continueButton, LinearLayoutCompat nextLayout, RecyclerView rvClockType, LinearLayoutCompat ivDone, LinearLayoutCompat footerLayout, MaterialTextView footerText) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
        this.allowNotificationButton = allowNotificationButton;
        this.notificationText = notificationText;
        this.ivBack = ivBack;
        this.bannerAds = bannerAds;
        this.continueButton = continueButton;
        this.nextLayout = nextLayout;
        this.rvClockType = rvClockType;
        this.ivDone = ivDone;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
