package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.talroza.apero.languageopen.R;

/** Binding of activity_language_first_open, its views looked up by id. */
public final class ActivityLanguageFirstOpenBindingImpl extends ActivityLanguageFirstOpenBinding {
    public ActivityLanguageFirstOpenBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.layoutRoot), root.findViewById(R.id.backgroundView),
                root.findViewById(R.id.titleText), root.findViewById(R.id.nativeContainer),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.doneIcon));
    }
}
