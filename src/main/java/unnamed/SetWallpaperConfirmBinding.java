package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;

/** Views of the screen that confirms a wallpaper. */
public final class SetWallpaperConfirmBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backBtn;
    public final LinearLayoutCompat confirmBtn;
    public final ImageView previewImage;
    public final LinearLayoutCompat titleLayout;
    public final MaterialTextView titleText;

    public SetWallpaperConfirmBinding(ConstraintLayout rootView, ImageView backBtn, LinearLayoutCompat confirmBtn, ImageView previewImage, LinearLayoutCompat titleLayout, MaterialTextView titleText) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.confirmBtn = confirmBtn;
        this.previewImage = previewImage;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
