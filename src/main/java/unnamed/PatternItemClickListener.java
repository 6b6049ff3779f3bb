/*
 * Handles a click on one item in one of three selection adapters, chosen by actionType: 0 for
 * ClockFacesAdapter, 1 for LockTypeAdapter and any other value for PinStyleAdapter. Each case
 * casts the stored adapter to its type and, when a selectionCallback is set, reports the item and
 * its position to it. It then moves the adapter's selectedPosition to this item and refreshes the
 * old row and the new row.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PatternItemClickListener implements View.OnClickListener {
    public final int actionType;
    public final int position;
    public final ClockFace lockType;
    public final Object owner;

    public PatternItemClickListener(final int position, final ClockFace lockType, final RecyclerView.Adapter adapter, int actionType) {
        this.actionType = actionType;
        this.position = position;
        this.lockType = lockType;
        this.owner = adapter;
    }

    @Override
    public final void onClick(final View view) {
        // The cast in each case must match the adapter passed to the constructor, because a
        // mismatched actionType throws ClassCastException.
        switch (this.actionType) {
            default: {
                final PinStyleAdapter adapter = (PinStyleAdapter) this.owner;
                // -1 equals RecyclerView.NO_POSITION, and a click with that position changes
                // nothing.
                if (this.position != -1) {
                    // When lockType is null the callback is skipped, but the selection still
                    // moves.
                    if (this.lockType != null) {
                        final PatternSelectionCallback clickListener = adapter.selectionCallback;
                        if (clickListener != null) {
                            final ClockFace lockType = this.lockType;
                            clickListener.onItemSelected(lockType, this.position);
                        }
                    }
                    // The previous row is refreshed before selectedPosition changes, so it redraws
                    // without its highlight. For example, moving the selection from 2 to 5
                    // notifies row 2 and then row 5.
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.selectedPosition = this.position;
                    adapter.notifyItemChanged(this.position);
                    break;
                }
                break;
            }
            case 1: {
                final ClockFace lockType = this.lockType;
                final LockTypeAdapter adapter = (LockTypeAdapter)this.owner;
                if (this.position != -1) {
                    // Unlike the other two cases, this one calls back even when lockType is null.
                    final PatternSelectionCallback clickListener2 = adapter.selectionCallback;
                    if (clickListener2 != null) {
                        clickListener2.onItemSelected(lockType, this.position);
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.selectedPosition = this.position;
                    adapter.notifyItemChanged(this.position);
                    break;
                }
                break;
            }
            case 0: {
                final ClockFace lockType2 = this.lockType;
                final ClockFacesAdapter adapter = (ClockFacesAdapter)this.owner;
                if (this.position != -1) {
                    if (lockType2 != null) {
                        final PatternSelectionCallback clickListener3 = adapter.selectionCallback;
                        if (clickListener3 != null) {
                            clickListener3.onItemSelected(lockType2, this.position);
                        }
                    }
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    adapter.selectedPosition = this.position;
                    adapter.notifyItemChanged(this.position);
                    break;
                }
                break;
            }
        }
    }
}
