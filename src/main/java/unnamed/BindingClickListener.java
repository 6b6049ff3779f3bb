/*
 * Click listener that forwards a click to a KeypadBinding's action button by calling performClick
 * on it.
 */
package unnamed;

import android.view.View;

public final class BindingClickListener implements View.OnClickListener {
    public final int task;
    public final KeypadBinding binding;
    public BindingClickListener(KeypadBinding binding, int taskId) {
        this.task = taskId;
        this.binding = binding;
    }

    @Override
    public final void onClick( View it) {
        // Task 0 and every other task id end in the same performClick, so the stored task value
        // does not change what a click does.
        switch (this.task) {
            case 0: {

                KeypadBinding target = this.binding;

                target.actionButton.performClick();
                break;
            }
            default: {
                KeypadBinding target = this.binding;

                target.actionButton.performClick();
                break;
            }
        }
    }
}
