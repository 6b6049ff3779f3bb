/*
 * One click listener serves many screens: caseIndex picks a branch, and each branch casts target
 * to the type that branch expects. If the pair is built with a target that does not match its
 * index, the cast throws a ClassCastException only when the view is clicked. Most branches start a
 * navigation, trigger a back action, or start a permission or overlay check on the fragment they
 * were given. Values above 9, and any other unmatched value, fall into the default branch, which
 * expects a SetWallpaperFragment.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.karumi.dexter.Dexter;
import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.fragments.BaseFragment;
import com.sylalin.gesturelockscreen.fragments.ChangeLockFragment;
import com.sylalin.gesturelockscreen.fragments.ExitScreenFragment;
import com.sylalin.gesturelockscreen.fragments.HomeFragment;
import com.sylalin.gesturelockscreen.fragments.LockPreviewFragment;
import com.sylalin.gesturelockscreen.fragments.LockStyleFragment;
import com.sylalin.gesturelockscreen.fragments.PasswordPinSetFirstFragment;
import com.sylalin.gesturelockscreen.fragments.SetLockTypeFragment;
import com.sylalin.gesturelockscreen.fragments.SetWallpaperConfirmFragment;
import com.sylalin.gesturelockscreen.fragments.SetWallpaperFirstFragment;
import com.sylalin.gesturelockscreen.fragments.SetWallpaperFragment;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import java.util.Arrays;

import kotlin.Pair;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch and therefore the required runtime type of target: 0
     * ClearableInput, 1 ChangeLockFragment, 2 ExitScreenFragment, 3 HomeFragment, 4
     * LockPreviewFragment, 5 LockStyleFragment, 6 PasswordPinSetFirstFragment, 7
     * SetLockTypeFragment, 8 SetWallpaperConfirmFragment, 9 SetWallpaperFirstFragment, and
     * anything else SetWallpaperFragment.
     */
    public final int caseIndex;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Editable text;
        switch (this.caseIndex) {
            case 0:
                ClearableInput clearableInput = (ClearableInput) this.target;
                EditText editText = clearableInput.editText;
                // When editText is null, the text is not cleared and reset is not called.
                if (editText != null) {
                    if ((text = editText.getText()) != null) {
                        text.clear();
                    }
                    clearableInput.reset();
                }
                return;
            case 1:
                ChangeLockFragment changeLockFragment = (ChangeLockFragment) this.target;
                int changeLockDefault = ChangeLockFragment.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter(changeLockFragment, "this$0");
                changeLockFragment.onBackPressedAction();
                return;
            case 2:
                BaseFragment exitScreenFragment = (ExitScreenFragment) this.target;
                int exitScreenIndex = ExitScreenFragment.INITIAL_INDEX;
                NullChecks.checkNotNullParameter(exitScreenFragment, "this$0");
                // Once isDialogShown is set, a click goes on to the voice lock screen; before
                // that, the same click only shows the lock-not-set dialog.
                if (exitScreenFragment.isDialogShown) {
                    exitScreenFragment.navigateToVoiceLock();
                    return;
                } else {
                    exitScreenFragment.showLockNotSetDialog();
                    return;
                }
            case 3:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int homeState = HomeFragment.defaultState;
                NullChecks.checkNotNullParameter(homeFragment, "this$0");
                // Skipped when the fragment is not attached, because requireActivity and the
                // binding are needed below.
                if (homeFragment.isAdded()) {
                    HomeBinding homeBinding = (HomeBinding) homeFragment.binding;
                    NullChecks.checkNotNull(homeBinding);
                    // The drawer toggle is unchecked before the permission request starts.
                    homeBinding.drawer.toggle.setChecked(false);
                    HostActivity activity = homeFragment.requireActivity();
                    NullChecks.checkNotNullExpressionValue(activity, "requireActivity()");
                    String[] permissions = homeFragment.cameraAndStoragePermissions;
                    FragmentPermissionHandler fragmentPermissionHandler = new FragmentPermissionHandler(homeFragment);
                    NullChecks.checkNotNullParameter(permissions, "permissionArray");
                    // PermissionHelper.activity is set before the Dexter request, so the listeners
                    // receive a current activity.
                    PermissionHelper.activity = activity;
                    // Dexter checks the camera and storage permissions and reports the results to
                    // PermissionsResultListener; request errors go to PermissionErrorListener with
                    // code 3.
                    Dexter.withContext(activity).withPermissions(Arrays.copyOf(permissions, permissions.length)).withListener(new PermissionsResultListener(fragmentPermissionHandler))
                            .withErrorListener(new PermissionErrorListener(fragmentPermissionHandler, activity, 3)).check();
                }
                return;
            case 4:
                LockPreviewFragment lockPreviewFragment = (LockPreviewFragment) this.target;
                int lockPreviewInitial = LockPreviewFragment.INITIAL_VALUE;
                NullChecks.checkNotNullParameter(lockPreviewFragment, "this$0");
                EventLogger.log("lockPreviewApply", "lockPreviewApply-->Click");
                Context context = lockPreviewFragment.requireContext();
                NullChecks.checkNotNullExpressionValue(context, "requireContext()");
                // Without overlay permission, the click only opens the permission request and
                // returns, so the user has to click again after granting it.
                if (!Settings.canDrawOverlays(context)) {
                    Context settingsContext = lockPreviewFragment.requireContext();
                    NullChecks.checkNotNullExpressionValue(settingsContext, "requireContext()");
                    ContextUtils.requestOverlayPermission(settingsContext);
                    return;
                }
                // Passes isSetLockPending under the key "isPatternFirst" and isFromSettings under
                // the key "isLockFirst".
                lockPreviewFragment.navigateWithArgs(R.id.passwordPinSetFirstFragment, AdConfig.bundleOf(new Pair[]{new Pair("isPatternFirst", lockPreviewFragment.isSetLockPending), new Pair("isLockFirst", lockPreviewFragment.isFromSettings)}));
                return;
            case 5:
                BaseFragment lockStyleFragment = (LockStyleFragment) this.target;
                int lockStyleDefault = LockStyleFragment.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter(lockStyleFragment, "this$0");
                LockStyleBinding lockStyleBinding = (LockStyleBinding) lockStyleFragment.binding;
                NullChecks.checkNotNull(lockStyleBinding);
                // Forwards the click to the apply button, so whatever listener that button has
                // runs.
                lockStyleBinding.applyButton.performClick();
                return;
            case 6:
                PasswordPinSetFirstFragment pinSetFragment = (PasswordPinSetFirstFragment) this.target;
                int pinSetDefault = PasswordPinSetFirstFragment.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter(pinSetFragment, "this$0");
                pinSetFragment.onBackPressedAction();
                return;
            case 7:
                SetLockTypeFragment setLockTypeFragment = (SetLockTypeFragment) this.target;
                int lockTypeDefault = SetLockTypeFragment.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter(setLockTypeFragment, "this$0");
                setLockTypeFragment.onBackPressedAction();
                return;
            case 8:
                BaseFragment confirmFragment = (SetWallpaperConfirmFragment) this.target;
                int confirmDefault = SetWallpaperConfirmFragment.DEFAULT_VALUE;
                NullChecks.checkNotNullParameter(confirmFragment, "this$0");
                confirmFragment.navigateTo(R.id.setWallpaperFragment);
                return;
            case 9:
                SetWallpaperFirstFragment wallpaperFirstFragment = (SetWallpaperFirstFragment) this.target;
                int wallpaperFirstPosition = SetWallpaperFirstFragment.defaultPosition;
                NullChecks.checkNotNullParameter(wallpaperFirstFragment, "this$0");
                EventLogger.log("setWallpaperSkip", "setWallpaperSkip-->Click");
                // Each preference write is skipped when prefs is null, but navigation to the clock
                // faces happens in every case.
                PreferenceStore prefs = wallpaperFirstFragment.prefs;
                if (prefs != null) {
                    prefs.putBoolean(PrefEnum.IS_GALLERY.getKey(), false);
                }
                PreferenceStore prefs2 = wallpaperFirstFragment.prefs;
                if (prefs2 != null) {
                    // Records the bundled bg drawable as the wallpaper thumbnail after marking
                    // that no gallery image is in use.
                    prefs2.putInt(PrefEnum.WALLPAPER_THUMBNAIL.getKey(), R.drawable.bg);
                }
                wallpaperFirstFragment.navigateToClockFaces();
                return;
            default:
                BaseFragment wallpaperFragment = (SetWallpaperFragment) this.target;
                int wallpaperInitial = SetWallpaperFragment.initialValue;
                NullChecks.checkNotNullParameter(wallpaperFragment, "this$0");
                wallpaperFragment.navigateTo(R.id.homeFragment);
                return;
        }
    }
}
