package unnamed;

import android.view.View;

import com.sylalin.gesturelockscreen.fragments.BaseFragment;
import com.sylalin.gesturelockscreen.fragments.IntruderImagesFragment;
import com.sylalin.gesturelockscreen.services.LockService;

/**
 * 0 (gesture icon on the lock overlay): goes back to voice mode. 2 (intruder photos' delete
 * button): deletes the checked photos and lists the folder again. Any other index (a screen's
 * back button): goes back as the screen's back key does.
 */
public final class BackClickListener implements View.OnClickListener {
    private final Object target;
    private final int index;

    public BackClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 0 && target instanceof LockService) {
            ((LockService) target).showVoiceLock();
        } else if (index == 2 && target instanceof IntruderImagesFragment) {
            IntruderImagesFragment fragment = (IntruderImagesFragment) target;
            IntruderImagesAdapter adapter = (IntruderImagesAdapter) fragment.getBinding().intruderRecyclerView.getAdapter();
            if (adapter != null) {
                for (IntruderFile item : adapter.items) {
                    if (item.checked) {
                        item.file.delete();
                    }
                }
            }
            fragment.getBinding().selectAllCheckBox.setChecked(false);
            view.setVisibility(View.GONE);
            fragment.loadImages();
        } else if (target instanceof BaseFragment) {
            ((BaseFragment<?>) target).handleBack();
        }
    }
}
