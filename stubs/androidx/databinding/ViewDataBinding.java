// Stand-in for the Android data-binding runtime's ViewDataBinding (the runtime is not served by a
// registry here): a binding that holds the root view of its layout.
package androidx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    public final View mRoot;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
    }

    /** The component handed to bindings: the one given, which must be a DataBindingComponent or null. */
    public static DataBindingComponent checkAndCastToBindingComponent(Object component) {
        return (DataBindingComponent) component;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }
}
