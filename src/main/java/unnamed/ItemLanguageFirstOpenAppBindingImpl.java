package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the data-binding layout item_language_first_open_app: its root view. */
public final class ItemLanguageFirstOpenAppBindingImpl extends ViewDataBinding {
    public ItemLanguageFirstOpenAppBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
