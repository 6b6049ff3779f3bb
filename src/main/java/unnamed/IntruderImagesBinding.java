package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;

/** Views of the intruder photos screen. */
public final class IntruderImagesBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView backButton;
    public final MaterialCheckBox selectAllCheckBox;
    public final LinearLayout selectAllLayout;
    public final ImageView deleteButton;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView intruderRecyclerView;
    public final LinearLayoutCompat topBar;
    public final MaterialTextView titleText;

    public IntruderImagesBinding(ConstraintLayout rootView, ImageView backButton, MaterialCheckBox selectAllCheckBox, LinearLayout selectAllLayout, ImageView deleteButton, TextView emptyText, ProgressBar progressBar, RecyclerView intruderRecyclerView, LinearLayoutCompat topBar, MaterialTextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.selectAllCheckBox = selectAllCheckBox;
        this.selectAllLayout = selectAllLayout;
        this.deleteButton = deleteButton;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.intruderRecyclerView = intruderRecyclerView;
        this.topBar = topBar;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
