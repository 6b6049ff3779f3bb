package unnamed;

import android.content.Context;

import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.fragments.PasswordPinSetFirstFragment;
import com.sylalin.gesturelockscreen.patternlockview.PatternLockView;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import java.util.ArrayList;

public final class PatternSetListener implements PatternLockView.PatternSelectionListener, PatternEventListener {
    public final PasswordPinSetFirstFragment fragment;

    @Override
    public void onPatternStart() {
    }

    public PatternSetListener(PasswordPinSetFirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPatternComplete(ArrayList password) {
        String pwd = "";
        for (Integer num : (ArrayList<Integer>) password) {
            pwd = pwd + num.intValue();
        }
        String str = "jdPatternLockView: " + pwd;
        NullChecks.checkNotNullParameter(str, "data");
        if (pwd.length() >= 3) {
            PreferenceStore prefs = this.fragment.prefs;
            if (prefs != null ? Boolean.valueOf(prefs.getBoolean(PrefEnum.PATTERN_SET.getKey())).booleanValue() : false) {
                PreferenceStore prefs2 = this.fragment.prefs;
                if (StringHelper.equals(prefs2 != null ? prefs2.getString(PrefEnum.PATTERN_VALUE.getKey()) : null, pwd, true)) {
                    PasswordPinSetFirstFragment.showQuestionDialog(this.fragment);
                } else if (this.fragment.isAdded()) {
                    Context context = this.fragment.requireActivity();
                    NullChecks.checkNotNullExpressionValue(context, "requireActivity()");
                    String message = this.fragment.getString(R.string.wrong_pattern);
                    NullChecks.checkNotNullExpressionValue(message, "getString(R.string.wrong_pattern)");
                    ContextUtils.showToast(context, message);
                }
            } else {
                PatternBinding binding = (PatternBinding) this.fragment.binding;
                NullChecks.checkNotNull(binding);
                binding.title.setText(this.fragment.getString(R.string.confirm_pattern));
                PreferenceStore prefs3 = this.fragment.prefs;
                if (prefs3 != null) {
                    prefs3.putString(PrefEnum.PATTERN_VALUE.getKey(), pwd);
                }
                PreferenceStore prefs4 = this.fragment.prefs;
                if (prefs4 != null) {
                    prefs4.putBoolean(PrefEnum.PATTERN_SET.getKey(), true);
                }
            }
        } else if (this.fragment.isAdded()) {
            Context context = this.fragment.requireActivity();
            NullChecks.checkNotNullExpressionValue(context, "requireActivity()");
            String message = this.fragment.getString(R.string.draw_four_dots);
            NullChecks.checkNotNullExpressionValue(message, "getString(R.string.draw_four_dots)");
            ContextUtils.showToast(context, message);
        }
        return false;
    }

    @Override
    public void onPatternProgress(ArrayList password) {
    }

    @Override
    public void onPatternCancelHome() {
        AdConfig.isInterstitialShowing = false;
        this.fragment.navigateTo(R.id.homeFragment);
    }

    @Override
    public void onPatternResetHome() {
        AdConfig.isInterstitialShowing = false;
        this.fragment.navigateTo(R.id.homeFragment);
    }

    @Override
    public void onPatternReset() {
        AdConfig.isInterstitialShowing = false;
    }

    @Override
    public void onPatternEnd() {
    }
}
