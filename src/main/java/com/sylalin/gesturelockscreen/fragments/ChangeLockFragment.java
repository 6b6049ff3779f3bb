/*
 * Drives a screen that changes the app's lock: when the stored PIN_SET flag is true it shows a PIN
 * pad, otherwise a pattern view whose events go to a PatternListener. PIN entry is a small state
 * machine keyed on the text currently shown in the instruction label: the current PIN is checked
 * against the PIN_VALUE preference, then a new PIN is entered and entered again, and only a
 * matching pair is saved. With isSetClick true the fragment only verifies the stored PIN and moves
 * to the set_pin destination. onBack unwinds the same steps one at a time, and onDestroyView
 * resets the step flags.
 */
package com.sylalin.gesturelockscreen.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.sylalin.gesturelockscreen.R;
import com.sylalin.gesturelockscreen.utils.ExtensionsKt;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import unnamed.ChangeLockBinding;
import unnamed.ChangeLockPatternListener;
import unnamed.PinLockListener;
import unnamed.PrefStore;
import unnamed.ToastHelper;
import unnamed.NavigateClickListener;

public final class ChangeLockFragment extends BaseFragment<ChangeLockBinding> {
    public static final int ZERO = 0;
    /**
     * Read from the isSetClick argument in onViewCreated; when true, a completed PIN is only
     * checked against the stored one and is never replaced here.
     */
    public boolean isSetClick;
    /** PIN steps: a new PIN is being entered, and then confirmed against firstPin. */
    public boolean settingPin;
    public boolean awaitingConfirm;
    public String firstPin = "";
    /** Pattern steps, kept by ChangeLockPatternListener: confirming the first new pattern, lockFlow. */
    public boolean isPermissionRequested;
    public String lockFlow = "";

    /** Sets the first new PIN that the confirm step compares with; "" when starting over. */
    public void setPin(String pin) {
        firstPin = pin;
    }
    /**
     * Receives PIN pad events; it is attached to the pad only in the PIN branch of onViewCreated,
     * so the pattern branch never reaches it.
     */
    public final PinLockListener pinListener = new PinLockListener() {
        // Called whenever the entered PIN changes
        @Override
        public void onPinChange(int i, String str) {
        }

        // Called once the full PIN has been entered
        @Override
        public void onComplete(String str) {
            // Verify-only mode: the stored PIN is compared ignoring case, and a missing PrefStore
            // passes null as the stored value.
            if (isSetClick) {
                PrefStore prefStore = ChangeLockFragment.this.prefStore;
                if (StringsKt.equals(prefStore != null ? prefStore.getString(PrefEnum.PIN_VALUE.getKey()) : null, str, true)) {
                    navigateTo(R.id.set_pin);
                } else if (isAdded()) {
                    ToastHelper.showMessage(requireActivity(), "requireActivity()", ChangeLockFragment.this, R.string.wrong_pin, "getString(R.string.wrong_pin)", requireActivity());
                }
            } else {
                // Change mode: the current step is read from the instruction label, so each branch
                // below must set the label text that selects the next step.
                CharSequence text = binding.instructionText.getText();
                // Step two: the first new PIN is kept in firstPin and the label switches to
                // R.string.confirm_new_pin, so the next completion takes the confirm branch.
                if (Intrinsics.areEqual(text, getString(R.string.enter_new_pin))) {
                    awaitingConfirm = true;
                    firstPin = String.valueOf(str);
                    binding.instructionText.setText(getString(R.string.confirm_new_pin));
                } else if (Intrinsics.areEqual(text, getString(R.string.confirm_new_pin))) {
                    // Step three: only an exact, case-sensitive match with firstPin saves the PIN
                    // and sets PIN_SET; on a mismatch the label is left alone, so the user stays
                    // on the confirm step.
                    if (Intrinsics.areEqual(firstPin, str)) {
                        if (prefStore != null) {
                            prefStore.putString(PrefEnum.PIN_VALUE.getKey(), str);
                        }
                        if (prefStore != null) {
                            prefStore.putBoolean(PrefEnum.PIN_SET.getKey(), true);
                        }
                        // Navigation starts before the toast, and the toast is guarded by isAdded
                        // because requireActivity throws once the fragment is detached.
                        navigateTo(R.id.onboarding);
                        if (isAdded()) {
                            ToastHelper.showMessage(requireActivity(), "requireActivity()", ChangeLockFragment.this, R.string.pin_change_success, "getString(R.string.pin_change_success)", requireActivity());
                        }
                    } else if (isAdded()) {
                        ToastHelper.showMessage(requireActivity(), "requireActivity()", ChangeLockFragment.this, R.string.wrong_pin, "getString(R.string.wrong_pin)", requireActivity());
                    }
                } else if (str != null) {
                    if (StringsKt.equals(prefStore != null ? prefStore.getString(PrefEnum.PIN_VALUE.getKey()) : null, str, true)) {
                        binding.instructionText.setText(getString(R.string.enter_new_pin));
                    } else if (isAdded()) {
                        ToastHelper.showMessage(requireActivity(), "requireActivity()", ChangeLockFragment.this, R.string.wrong_pin, "getString(R.string.wrong_pin)", requireActivity());
                    }
                }
            }
            // Runs after every completed PIN, correct or not, whichever branch was taken.
            binding.pinLockView.resetPinLockView();
        }

        @Override
        public void onEmpty() {
        }
    };

    /**
     * Inflates with attachToParent false, leaving the container to attach the returned view.
     */
    @Override
    public ChangeLockBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return ChangeLockBinding.inflate(layoutInflater, viewGroup, false);
    }

    /**
     * Back undoes the PIN flow in reverse: leaving the confirm step returns to the new-PIN prompt
     * with setPin cleared; otherwise a settingPin step is cleared and its prompt restored;
     * otherwise the fragment leaves, to exitFragment when the isExitScreen argument was set and to
     * onboarding if not.
     */
    @Override
    public void handleBack() {
        if (awaitingConfirm) {
            awaitingConfirm = false;
            setPin("");
            binding.pinLockView.resetPinLockView();
            binding.instructionText.setText(getString(R.string.enter_new_pin));
        } else if (settingPin) {
            setPin("");
            settingPin = false;
            binding.instructionText.setText(getString(R.string.enter_old_pin_again));
        } else if (isExitScreen) {
            navigateTo(R.id.exitFragment);
        } else {
            navigateTo(R.id.onboarding);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing both step flags here means a view created later does not resume halfway through
        // a change.
        super.onDestroyView();
        settingPin = false;
        awaitingConfirm = false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // requireArguments throws if no arguments Bundle was supplied, so callers must always pass
        // one; isSetClick falls back to false when the key is absent.
        Bundle requireArguments = requireArguments();
        isSetClick = requireArguments.getBoolean("isSetClick");
        isExitScreen = requireArguments.getBoolean("isExitScreen", false);
        binding.backButton.setOnClickListener(new NavigateClickListener(this, 2));
        settingPin = false;
        awaitingConfirm = false;
        PrefStore prefStore = this.prefStore;
        // A null PrefStore counts as no PIN set, which selects the pattern branch.
        boolean pinSet = prefStore != null && prefStore.getBoolean(PrefEnum.PIN_SET.getKey());
        // PIN branch: the pad is sized in dp converted to pixels, 55 dp per button and 20 dp for
        // text, so it scales with screen density.
        if (pinSet) {
            binding.pinLockView.setVisibility(View.VISIBLE);
            binding.indicatorDots.setVisibility(View.VISIBLE);
            binding.titleText.setText(getString(R.string.change_pin));
            binding.pinLockView.setPinLockListener(pinListener);
            binding.pinLockView.indicatorDots = binding.indicatorDots;
            binding.pinLockView.setButtonBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.pin_button_bg));
            binding.pinLockView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
            binding.pinLockView.setButtonSize(ExtensionsKt.dpToPx(55, requireContext()));
            binding.pinLockView.setTextSize(ExtensionsKt.dpToPx(20, requireContext()));
            binding.instructionText.setText(getString(R.string.enter_old_pin));
            return;
        }
        binding.patternLockView.setVisibility(View.VISIBLE);
        binding.titleText.setText(getString(R.string.change_pattern));
        binding.patternLockView.setPatternStyle(R.drawable.pattern_dot_white, Color.parseColor("#FFFFFF"));
        binding.patternLockView.setOnPatternListener(new ChangeLockPatternListener(this));
        binding.instructionText.setText(getString(R.string.draw_old_pattern));
    }
}
