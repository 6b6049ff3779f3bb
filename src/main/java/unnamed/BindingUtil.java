package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talroza.apero.languageopen.DataBinderMapperImpl;

/** Binds an inflated data-binding layout through the module's mapper. */
public final class BindingUtil {
    private BindingUtil() {
    }

    public static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
        return new DataBinderMapperImpl().getDataBinder(component, root, layoutId);
    }
}
