/*
 * Pairs a bottom-sheet behavior with a hideable flag as a bottom-sheet state listener; the
 * constructor only stores both values.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetState implements BottomSheetCallbacks.StateListener {
    public final BottomSheetBehavior behavior;
    public final boolean hideable;

    public BottomSheetState(BottomSheetBehavior bsb, boolean hidable) {
        this.behavior = bsb;
        this.hideable = hidable;
    }
}
