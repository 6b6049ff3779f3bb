package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** 12 (AppUtils.setClickAction): passes the click to the given function. */
public final class BackButtonClickListener implements View.OnClickListener {
    private final Object target;
    private final int index;

    public BackButtonClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        if (index == 12) {
            ((Function1<View, ?>) target).invoke(view);
        }
    }
}
