package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Views of the first-open language picker (data-binding layout activity_language_first_open). */
public abstract class ActivityLanguageFirstOpenBinding extends ViewDataBinding {
    public final View layoutRoot;
    public final ImageView backgroundView;
    public final TextView titleText;
    public final FrameLayout nativeContainer;
    public final RecyclerView recyclerView;
    public final ImageView doneIcon;

    protected ActivityLanguageFirstOpenBinding(Object component, View root, View layoutRoot, ImageView backgroundView,
                                               TextView titleText, FrameLayout nativeContainer, RecyclerView recyclerView,
                                               ImageView doneIcon) {
        super(component, root, 0);
        this.layoutRoot = layoutRoot;
        this.backgroundView = backgroundView;
        this.titleText = titleText;
        this.nativeContainer = nativeContainer;
        this.recyclerView = recyclerView;
        this.doneIcon = doneIcon;
    }
}
