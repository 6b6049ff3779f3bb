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
        String pwd = "";
        for (Integer num : password) {
            pwd = pwd + num.intValue();
        }
        String str = "jdPatternLockView: " + pwd;
        Intrinsics.checkNotNullParameter(str, "data");
        if (pwd.length() >= 4) {
            PrefStore prefs = this.fragment.prefStore;
            if (prefs != null ? Boolean.valueOf(prefs.getBoolean(PrefEnum.PATTERN_SET.getKey())).booleanValue() : false) {
                PrefStore prefs2 = this.fragment.prefStore;
                if (StringsKt.equals(prefs2 != null ? prefs2.getString(PrefEnum.PATTERN_VALUE.getKey()) : null, pwd, true)) {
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
                binding.titleText.setText(this.fragment.getString(R.string.confirm_pattern));
                PrefStore prefs3 = this.fragment.prefStore;
                if (prefs3 != null) {
                    prefs3.putString(PrefEnum.PATTERN_VALUE.getKey(), pwd);
                }
                PrefStore prefs4 = this.fragment.prefStore;
                if (prefs4 != null) {
                    prefs4.putBoolean(PrefEnum.PATTERN_SET.getKey(), true);
                }
            }
        } else if (this.fragment.isAdded()) {
            Activity context = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
            String message = this.fragment.getString(R.string.draw_four_dots);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.draw_four_dots)");
            ExtensionsKt.showToast(context, message);
        }
        return false;
    }

    @Override
    public void onProgress(ArrayList<Integer> password) {
    }

    public void onPatternCancelHome() {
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
