package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;

/** Views of the lock style screen. */
public final class LockStyleBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final IncludedLayoutBinding bannerBinding;
    public final LinearLayoutCompat btnPreview;
    public final MaterialTextView tvTitle;
    public final ImageView btnNext;
    public final AperoBannerAdView bannerAdView;
    public final RecyclerView rvLockStyle;
    public final ImageView btnBack;
    public final LinearLayoutCompat layoutLockType;
    public final Spinner spinnerLockType;
    public final LinearLayoutCompat layoutToolbar;
    public final MaterialTextView tvLockType;

    public LockStyleBinding(ConstraintLayout rootView, IncludedLayoutBinding bannerBinding, LinearLayoutCompat btnPreview, MaterialTextView tvTitle, ImageView btnNext, AperoBannerAdView bannerAdView, RecyclerView rvLockStyle, ImageView btnBack, LinearLayoutCompat layoutLockType, Spinner spinnerLockType, LinearLayoutCompat layoutToolbar, MaterialTextView tvLockType) {
        this.rootView = rootView;
        this.bannerBinding = bannerBinding;
        this.btnPreview = btnPreview;
        this.tvTitle = tvTitle;
        this.btnNext = btnNext;
        this.bannerAdView = bannerAdView;
        this.rvLockStyle = rvLockStyle;
        this.btnBack = btnBack;
        this.layoutLockType = layoutLockType;
        this.spinnerLockType = spinnerLockType;
        this.layoutToolbar = layoutToolbar;
        this.tvLockType = tvLockType;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
