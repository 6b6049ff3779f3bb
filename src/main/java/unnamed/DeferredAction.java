/*
 * Runnable that delivers a stored int to a target chosen by kind. Kind 0 moves a SideSheetBehavior
 * toward the state given by value, and any other kind navigates from a BaseFragment using value as
 * the action or destination id.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.sylalin.gesturelockscreen.fragments.BaseFragment;

public final class DeferredAction implements Runnable {
    public final int value;
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                // Settle the side sheet into the requested state once its view exists.
                SideSheetBehavior behavior = (SideSheetBehavior) this.target;
                int targetState = this.value;
                // When n.get() returns null, the run makes no state change and the request is
                // dropped without retry.
                View child = (View) behavior.n.get();
                if (child != null) {
                    behavior.v(child, targetState, false);
                }
            }
            break;
            default: {
                // Navigate from the fragment using the stored action id.
                BaseFragment fragment = (BaseFragment) this.target;
                int actionId = this.value;

                // A null fragment throws here, before any navigation is attempted.
                Checks.checkNotNullParameter(fragment, "this$0");
                // Passing null supplies no argument bundle to the navigation.
                NavigationHelper.controllerFor(fragment).navigate(actionId, null);
            }
            break;
        }
    }
}
