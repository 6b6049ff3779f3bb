// Stand-in for the Android data-binding runtime's DataBindingComponent (the runtime is not served
// by a registry here): the component that generated bindings may be handed; the app uses none.
package androidx.databinding;

public interface DataBindingComponent {
}
