package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;

/** Views of the exit screen. */
public final class ExitScreenBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final MaterialCardView changeLockBtn;
    public final MaterialTextView changeLockText;
    public final ImageView clockIcon;
    public final ImageView exitImage;
    public final LinearLayoutCompat buttonsLayout;
    public final MaterialCardView setLockCard;
    public final MaterialTextView titleText1;
    public final MaterialTextView titleText2;
    public final MaterialTextView titleText3;
    public final FrameLayout adContainer;
    public final MaterialButton noBtn;
    public final ImageView setLockBtn;
    public final ImageView voiceIcon;
    public final MaterialButton yesBtn;

    public ExitScreenBinding(ConstraintLayout rootView, MaterialCardView changeLockBtn, MaterialTextView changeLockText, ImageView clockIcon, ImageView exitImage, LinearLayoutCompat buttonsLayout, MaterialCardView setLockCard, MaterialTextView titleText1, MaterialTextView titleText2, MaterialTextView titleText3, FrameLayout adContainer, MaterialButton noBtn, ImageView setLockBtn, ImageView voiceIcon, MaterialButton yesBtn) {
        this.rootView = rootView;
        this.changeLockBtn = changeLockBtn;
        this.changeLockText = changeLockText;
        this.clockIcon = clockIcon;
        this.exitImage = exitImage;
        this.buttonsLayout = buttonsLayout;
        this.setLockCard = setLockCard;
        this.titleText1 = titleText1;
        this.titleText2 = titleText2;
        this.titleText3 = titleText3;
        this.adContainer = adContainer;
        this.noBtn = noBtn;
        this.setLockBtn = setLockBtn;
        this.voiceIcon = voiceIcon;
        this.yesBtn = yesBtn;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
