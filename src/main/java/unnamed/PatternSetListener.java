/*
 * Handles a completed pattern on the first pattern-setting screen by joining the cell numbers into
 * a string. A string shorter than four characters only shows a toast. When no pattern is stored
 * yet, the string is saved, the flag is set and the title asks for confirmation. The next
 * completed pattern is then compared with the saved one, ignoring case: a match opens the question
 * dialog and a mismatch shows a toast.
 */
package unnamed;

import android.app.Activity;

import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.fragments.PasswordPinSetFirstFragment;
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView;
import com.sylalin.gesturelockscreen.utils.ExtensionsKt;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PatternSetListener implements PatternLockView.OnPatternListener {
    public final PasswordPinSetFirstFragment fragment;

    @Override
    public void onStarted() {
    }

    public PatternSetListener(PasswordPinSetFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onComplete(ArrayList<Integer> password) {
        // Concatenates the decimal digits of each cell, for example [0, 3, 6, 7] becomes "0367";
        // the length check below counts characters, not cells.
        String pwd = "";
        for (Integer num : password) {
            pwd = pwd + num.intValue();
        }
        if (pwd.length() >= 4) {
            PrefStore prefs = this.fragment.prefStore;
            // A null store counts as "no pattern set", so nothing is saved and every draw takes
            // the save-and-confirm branch again.
            if (prefs != null ? prefs.getBoolean(PrefEnum.PATTERN_SET.getKey()) : false) {
                if (StringsKt.equals(prefs != null ? prefs.getString(PrefEnum.PATTERN_VALUE.getKey()) : null, pwd, true)) {
                    PasswordPinSetFirstFragment.showQuestionDialog(this.fragment);
                } else if (this.fragment.isAdded()) {
                    Activity context = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
                    String message = this.fragment.getString(R.string.wrong_pattern);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.wrong_pattern)");
                    ExtensionsKt.showToast(context, message);
                }
            } else {
                FragmentPasswordPinSetFirstBinding binding = this.fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The binding must be non-null here, so this branch relies on the view still being
                // present when the pattern completes.
                binding.titleText.setText(this.fragment.getString(R.string.confirm_pattern));
                if (prefs != null) {
                    prefs.putString(PrefEnum.PATTERN_VALUE.getKey(), pwd);
                }
                if (prefs != null) {
                    // Setting this flag makes the next completed pattern take the comparison
                    // branch instead of overwriting the saved value.
                    prefs.putBoolean(PrefEnum.PATTERN_SET.getKey(), true);
                }
            }
        } else if (this.fragment.isAdded()) {
            Activity context = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
            String message = this.fragment.getString(R.string.draw_four_dots);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.draw_four_dots)");
            ExtensionsKt.showToast(context, message);
        }
        // Returns false on every path, whatever the outcome.
        return false;
    }

    @Override
    public void onProgress(ArrayList<Integer> password) {
    }

    public void onPatternCancelHome() {
        // Clears the interstitial-showing flag before returning home, the same as
        // onPatternResetHome does.
        AdConfig.isInterstitialShowing = false;
        this.fragment.navigateTo(R.id.homeFragment);
    }

    public void onPatternResetHome() {
        AdConfig.isInterstitialShowing = false;
        this.fragment.navigateTo(R.id.homeFragment);
    }

    public void onPatternReset() {
        AdConfig.isInterstitialShowing = false;
    }

    public void onPatternEnd() {
    }
}
