package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;
import de.hdodenhof.circleimageview.CircleImageView;

/** Views of the home screen's navigation drawer. */
public final class NavLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final LinearLayoutCompat changeLanguageClick;
    public final LinearLayoutCompat changePatternPinClick;
    public final LinearLayoutCompat changeSecurityQuestionClick;
    public final MaterialTextView lockScreenTitle;
    public final LinearLayoutCompat feedbackClick;
    public final MaterialTextView goPremium;
    public final MaterialCheckBox intruderSelfieCheckBox;
    public final LinearLayoutCompat intruderImagesClick;
    public final MaterialCheckBox lockScreenCheckBox;
    public final LinearLayoutCompat moreAppClick;
    public final CircleImageView profileImage;
    public final LinearLayoutCompat privacyClick;
    public final LinearLayoutCompat rateUsClick;
    public final MaterialTextView lockStyleTitle;
    public final LinearLayoutCompat shareAppClick;
    public final MaterialTextView navTitle;
    public final MaterialTextView navSubtitle;
    public final MaterialCheckBox vibrationCheckBox;
    public final MaterialCheckBox visiblePassCheckBox;
    public final LinearLayoutCompat voiceLockOption;
    public final MaterialTextView sectionTitle;
    public final MaterialCheckBox voiceGestureCheckBox;

    public NavLayoutBinding(ConstraintLayout rootView, LinearLayoutCompat changeLanguageClick, LinearLayoutCompat changePatternPinClick, LinearLayoutCompat changeSecurityQuestionClick, MaterialTextView lockScreenTitle, LinearLayoutCompat feedbackClick, MaterialTextView goPremium, MaterialCheckBox intruderSelfieCheckBox, LinearLayoutCompat intruderImagesClick, MaterialCheckBox lockScreenCheckBox, LinearLayoutCompat moreAppClick, CircleImageView profileImage, LinearLayoutCompat privacyClick, LinearLayoutCompat rateUsClick, MaterialTextView lockStyleTitle, LinearLayoutCompat shareAppClick, MaterialTextView navTitle, MaterialTextView navSubtitle, MaterialCheckBox vibrationCheckBox, MaterialCheckBox visiblePassCheckBox, LinearLayoutCompat voiceLockOption, MaterialTextView sectionTitle, MaterialCheckBox voiceGestureCheckBox) {
        this.rootView = rootView;
        this.changeLanguageClick = changeLanguageClick;
        this.changePatternPinClick = changePatternPinClick;
        this.changeSecurityQuestionClick = changeSecurityQuestionClick;
        this.lockScreenTitle = lockScreenTitle;
        this.feedbackClick = feedbackClick;
        this.goPremium = goPremium;
        this.intruderSelfieCheckBox = intruderSelfieCheckBox;
        this.intruderImagesClick = intruderImagesClick;
        this.lockScreenCheckBox = lockScreenCheckBox;
        this.moreAppClick = moreAppClick;
        this.profileImage = profileImage;
        this.privacyClick = privacyClick;
        this.rateUsClick = rateUsClick;
        this.lockStyleTitle = lockStyleTitle;
        this.shareAppClick = shareAppClick;
        this.navTitle = navTitle;
        this.navSubtitle = navSubtitle;
        this.vibrationCheckBox = vibrationCheckBox;
        this.visiblePassCheckBox = visiblePassCheckBox;
        this.voiceLockOption = voiceLockOption;
        this.sectionTitle = sectionTitle;
        this.voiceGestureCheckBox = voiceGestureCheckBox;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
