package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.sylalin.gesturelockscreen.R;

/** Views of one lock style in the lock style grid. */
public final class ItemPatternBinding implements ViewBinding {
    public final MaterialCardView rootView;
    public final RelativeLayout checkSelectedPatternType;
    public final ImageView dotImage1;
    public final ImageView dotImage2;
    public final ImageView dotImage3;
    public final ImageView dotImage4;
    public final ImageView dotImage5;
    public final ImageView dotImage6;
    public final ImageView dotImage7;
    public final ImageView dotImage8;
    public final ImageView dotImage9;
    public final RelativeLayout headerLayout;
    public final ImageView horizontalLineImage;
    public final ImageView verticalLineImage;

    public ItemPatternBinding(MaterialCardView rootView, RelativeLayout checkSelectedPatternType, ImageView dotImage1, ImageView dotImage2, ImageView dotImage3, ImageView dotImage4, ImageView dotImage5, ImageView dotImage6, ImageView dotImage7, ImageView dotImage8, ImageView dotImage9, RelativeLayout headerLayout, ImageView horizontalLineImage, ImageView verticalLineImage) {
        this.rootView = rootView;
        this.checkSelectedPatternType = checkSelectedPatternType;
        this.dotImage1 = dotImage1;
        this.dotImage2 = dotImage2;
        this.dotImage3 = dotImage3;
        this.dotImage4 = dotImage4;
        this.dotImage5 = dotImage5;
        this.dotImage6 = dotImage6;
        this.dotImage7 = dotImage7;
        this.dotImage8 = dotImage8;
        this.dotImage9 = dotImage9;
        this.headerLayout = headerLayout;
        this.horizontalLineImage = horizontalLineImage;
        this.verticalLineImage = verticalLineImage;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
