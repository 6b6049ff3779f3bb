/*
 * Handles a finished pattern on the change-lock screen by joining its dot indexes into a code
 * string and acting on the fragment's state. With isSetClick set, a match against the stored
 * pattern opens the lock-type screen. Otherwise the title text marks the step: any other prompt
 * verifies the current pattern, draw_new_pattern keeps the new code in lockFlow, and
 * confirm_new_pattern saves it to prefStore and returns home when the two drawings match. A
 * mismatch only shows a toast and leaves the step unchanged.
 */
package unnamed;

import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.fragments.ChangeLockFragment;
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView;
import com.sylalin.gesturelockscreen.utils.ExtensionsKt;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChangeLockPatternListener implements PatternLockView.OnPatternListener {

    public final ChangeLockFragment fragment;

    public ChangeLockPatternListener(ChangeLockFragment fragment) {
        this.fragment = fragment;
    }

    // Called with the dot indexes of a finished pattern.
    @Override public boolean onComplete(ArrayList<Integer> pattern) {
        // Indexes are appended without separators, so [0, 1, 2, 5] becomes "0125".
        StringBuilder patternCodeBuilder = new StringBuilder();
        for (int oneValue : pattern) {
            patternCodeBuilder.append(oneValue);
        }
        String patternCode = patternCodeBuilder.toString();

        // Length is counted on the joined string, so codes under four characters are rejected
        // before any comparison.
        if (patternCode.length() < 4) {
            // Toasts are shown only while the fragment is added, because requireActivity throws
            // when the fragment is detached.
            if (fragment.isAdded()) ExtensionsKt.showToast(fragment.requireActivity(), fragment.getString(R.string.draw_four_dots));
        } else {
            if (fragment.isSetClick) {
                // The stored code is compared ignoring case; a null prefStore gives a null stored
                // value, which never equals the code, so the wrong_pattern toast shows.
                if (StringsKt.equals(fragment.prefStore != null ? fragment.prefStore.getString(PrefEnum.PATTERN_VALUE.getKey()) : null, patternCode, true)) {
                    fragment.navigateTo(R.id.setLockTypeFragment);
                } else {
                    if (fragment.isAdded()) ExtensionsKt.showToast(fragment.requireActivity(), fragment.getString(R.string.wrong_pattern));
                }
            } else {
                // The prompt text tells which step of the change flow is active
                CharSequence promptText = fragment.binding.titleText.getText();

                if (Intrinsics.areEqual(promptText, fragment.getString(R.string.draw_new_pattern))) {
                    fragment.isPermissionRequested = true;
                    // The first drawing is held only in memory until the confirm step matches it.
                    fragment.lockFlow = patternCode;
                    fragment.binding.titleText.setText(fragment.getString(R.string.confirm_new_pattern));
                } else if (Intrinsics.areEqual(promptText, fragment.getString(R.string.confirm_new_pattern))) {
                    if (Intrinsics.areEqual(fragment.lockFlow, patternCode)) {
                        // Both the code and the PATTERN_SET flag are written before navigating
                        // home.
                        if (fragment.prefStore != null) fragment.prefStore.putString(PrefEnum.PATTERN_VALUE.getKey(), patternCode);
                        if (fragment.prefStore != null) fragment.prefStore.putBoolean(PrefEnum.PATTERN_SET.getKey(), true);
                        fragment.navigateTo(R.id.homeFragment);
                        if (fragment.isAdded()) ExtensionsKt.showToast(fragment.requireActivity(), fragment.getString(R.string.pattern_change_success));
                    } else {
                        if (fragment.isAdded()) ExtensionsKt.showToast(fragment.requireActivity(), fragment.getString(R.string.wrong_pattern));
                    }
                } else {
                    // Any prompt other than the two new-pattern texts is the verify step; a match
                    // moves the title on to draw_new_pattern.
                    if (StringsKt.equals(fragment.prefStore != null ? fragment.prefStore.getString(PrefEnum.PATTERN_VALUE.getKey()) : null, patternCode, true)) {
                        fragment.binding.titleText.setText(fragment.getString(R.string.draw_new_pattern));
                    } else {
                        if (fragment.isAdded()) ExtensionsKt.showToast(fragment.requireActivity(), fragment.getString(R.string.wrong_pattern));
                    }
                }
            }

        }

        // Returns false on every path.
        return false;
    }

    @Override public void onStarted() {
    }

    @Override public void onProgress(ArrayList<Integer> pattern) {
    }
}
