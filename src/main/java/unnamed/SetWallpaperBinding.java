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
import com.sylalin.gesturelockscreen.R;

/** Views of the wallpapers screen. */
public final class SetWallpaperBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final LinearLayoutCompat chooseGallery;
    public final RecyclerView recyclerView;
    public final AperoBannerAdView adView;

    public SetWallpaperBinding(ConstraintLayout rootView, ImageView backButton, LinearLayoutCompat chooseGallery, RecyclerView recyclerView, AperoBannerAdView adView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.chooseGallery = chooseGallery;
        this.recyclerView = recyclerView;
        this.adView = adView;
    }

    public static SetWallpaperBinding bind(View view) {
        ImageView backButton = view.findViewById(R.id.backButton);
        LinearLayoutCompat chooseGallery = view.findViewById(R.id.chooseGallery);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        AperoBannerAdView adView = view.findViewById(R.id.adView);
        return new SetWallpaperBinding((ConstraintLayout) view, backButton, chooseGallery, recyclerView, adView);
    }

    public static SetWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_set_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
