package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textview.MaterialTextView;
import com.sylalin.gesturelockscreen.R;

/** Views of the home screen. */
public final class HomeBinding implements ViewBinding {
    private final DrawerLayout rootView;
    public final LinearLayoutCompat changeLockBtn;
    public final MaterialTextView patternTitle;
    public final LinearLayoutCompat clockFaceBtn;
    public final MaterialTextView clockFaceTitle;
    public final LinearLayoutCompat extraBtn;
    public final MaterialTextView extraTitle;
    public final DrawerLayout drawer;
    public final LinearLayoutCompat lockStyleBtn;
    public final MaterialTextView styleTitle;
    public final ConstraintLayout mainLayout;
    public final LinearLayoutCompat firstRow;
    public final LinearLayoutCompat secondRow;
    public final FrameLayout adContainer;
    public final NativeAdBinding nativeAdLayout;
    public final ImageView navIcon;
    public final NavLayoutBinding navLayout;
    public final NavigationView navView;
    public final ImageView premiumIcon;
    public final LinearLayoutCompat setLockBtn;
    public final MaterialTextView pinTitle;
    public final LinearLayoutCompat setWallpaperBtn;
    public final MaterialTextView voiceTitle;
    public final Button button;
    public final MaterialTextView textView;
    public final LinearLayoutCompat titleLayout;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final LinearLayoutCompat voiceLockBtn;
    public final MaterialTextView securityTitle;

    public HomeBinding(DrawerLayout rootView, LinearLayoutCompat changeLockBtn, MaterialTextView patternTitle, LinearLayoutCompat clockFaceBtn, MaterialTextView clockFaceTitle, LinearLayoutCompat extraBtn, MaterialTextView extraTitle, DrawerLayout drawer, LinearLayoutCompat lockStyleBtn, MaterialTextView styleTitle, ConstraintLayout mainLayout, LinearLayoutCompat firstRow, LinearLayoutCompat secondRow, FrameLayout adContainer, NativeAdBinding nativeAdLayout, ImageView navIcon, NavLayoutBinding navLayout, NavigationView navView, ImageView premiumIcon, LinearLayoutCompat setLockBtn, MaterialTextView pinTitle, LinearLayoutCompat setWallpaperBtn, MaterialTextView voiceTitle, Button button, MaterialTextView textView, LinearLayoutCompat titleLayout, MaterialTextView titleText, MaterialTextView subtitleText, LinearLayoutCompat voiceLockBtn, MaterialTextView securityTitle) {
        this.rootView = rootView;
        this.changeLockBtn = changeLockBtn;
        this.patternTitle = patternTitle;
        this.clockFaceBtn = clockFaceBtn;
        this.clockFaceTitle = clockFaceTitle;
        this.extraBtn = extraBtn;
        this.extraTitle = extraTitle;
        this.drawer = drawer;
        this.lockStyleBtn = lockStyleBtn;
        this.styleTitle = styleTitle;
        this.mainLayout = mainLayout;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.adContainer = adContainer;
        this.nativeAdLayout = nativeAdLayout;
        this.navIcon = navIcon;
        this.navLayout = navLayout;
        this.navView = navView;
        this.premiumIcon = premiumIcon;
        this.setLockBtn = setLockBtn;
        this.pinTitle = pinTitle;
        this.setWallpaperBtn = setWallpaperBtn;
        this.voiceTitle = voiceTitle;
        this.button = button;
        this.textView = textView;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.voiceLockBtn = voiceLockBtn;
        this.securityTitle = securityTitle;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
