package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/** Views of the try-again dialog that LockService shows after repeated wrong attempts. */
public final class LockScreenDialogBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;
    public final CircleImageView lockIcon;
    public final TextView tryAgainTime;

    public LockScreenDialogBinding(LinearLayoutCompat rootView, CircleImageView lockIcon, TextView tryAgainTime) {
        this.rootView = rootView;
        this.lockIcon = lockIcon;
        this.tryAgainTime = tryAgainTime;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
