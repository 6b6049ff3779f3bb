package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.sylalin.gesturelockscreen.R;

/** Views of the first-run wallpaper screen. */
public final class SetWallpaperFirstBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final ImageView selectedPreview;
    public final MaterialButton nextButton;
    public final MaterialButton secondaryButton;
    public final FrameLayout adView;

    public SetWallpaperFirstBinding(ConstraintLayout rootView, ImageView backButton, RecyclerView recyclerView, ImageView selectedPreview, MaterialButton nextButton, MaterialButton secondaryButton, FrameLayout adView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.selectedPreview = selectedPreview;
        this.nextButton = nextButton;
        this.secondaryButton = secondaryButton;
        this.adView = adView;
    }

    public static SetWallpaperFirstBinding bind(View view) {
        ImageView backButton = view.findViewById(R.id.gestureIcon);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        ImageView selectedPreview = view.findViewById(R.id.selectedPreview);
        MaterialButton nextButton = view.findViewById(R.id.nextButton);
        MaterialButton secondaryButton = view.findViewById(R.id.secondaryButton);
        FrameLayout adView = view.findViewById(R.id.adView);
        return new SetWallpaperFirstBinding((ConstraintLayout) view, backButton, recyclerView, selectedPreview, nextButton, secondaryButton, adView);
    }

    public static SetWallpaperFirstBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_set_wallpaper_first, parent, false);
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
