package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/** Makes the binding of a data-binding layout from its inflated view and layout id. */
public abstract class BindingMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** Mappers of the libraries whose layouts this one's bindings use. */
    public List<BindingMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
