package unnamed;

import android.view.View;

import com.sylalin.gesturelockscreen.services.LockService;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

/** 9 (voice-gesture icon on the lock overlay): leaves voice mode for the PIN or pattern pad. */
public final class IndexedClickListener implements View.OnClickListener {
    private final Object target;
    private final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (index == 9) {
            LockService service = (LockService) target;
            service.hideIndicators();
            if (service.getPrefStore() != null && service.getPrefStore().getBoolean(PrefEnum.PIN_LOCK.getKey())) {
                service.showPinLock();
            } else {
                service.showPatternLock();
            }
        }
    }
}
