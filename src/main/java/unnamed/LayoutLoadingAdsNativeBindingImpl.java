package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the data-binding layout layout_loading_ads_native: its root view. */
public final class LayoutLoadingAdsNativeBindingImpl extends ViewDataBinding {
    public LayoutLoadingAdsNativeBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
