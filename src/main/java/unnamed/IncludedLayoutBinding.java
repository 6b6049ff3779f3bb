package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;

/** Header of the clock faces screen. */
public final class IncludedLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialTextView headerText;

    public IncludedLayoutBinding(LinearLayout rootView, MaterialTextView headerText) {
        this.rootView = rootView;
        this.headerText = headerText;
    }

    public static IncludedLayoutBinding bind(View view) {
        MaterialTextView headerText = view.findViewById(R.id.clockHeaderText);
        return new IncludedLayoutBinding((LinearLayout) view, headerText);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
