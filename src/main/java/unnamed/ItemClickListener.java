package unnamed;

import android.view.View;

/** Tap on one lock style: moves the check mark to it and tells the adapter's listener. */
public final class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final PatternWallpaperAdapter adapter;

    public ItemClickListener(int position, PatternWallpaperAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.notifyItemChanged(adapter.selectedPosition);
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(position);
        if (adapter.listener != null) {
            adapter.listener.onLockStyleSelected(position);
        }
    }
}
