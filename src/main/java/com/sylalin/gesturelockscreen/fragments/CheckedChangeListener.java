/*
 * Handles switch toggles for a HomeFragment, with the mode given at construction choosing the
 * behaviour: mode 0 turns the lock screen on or off, and any other mode stores the voice-gesture
 * setting. Both paths act only when compoundButton.isPressed() is true, so changes made while the
 * button is not pressed, such as setChecked calls from code, are ignored.
 */
package com.sylalin.gesturelockscreen.fragments;

import android.os.Build;
import android.widget.CompoundButton;

import com.sylalin.gesturelockscreen.utils.ExtensionsKt;
import com.sylalin.gesturelockscreen.utils.PrefEnum;

import unnamed.PrefStore;
import unnamed.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 selects the lock-screen toggle; every other value falls to the default branch.
     */
    public final int mode;
    public final HomeFragment fragment;

    public CheckedChangeListener(HomeFragment homeFragment, int mode) {
        this.mode = mode;
        this.fragment = homeFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                HomeFragment homeFragment = this.fragment;
                int i = HomeFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                if (compoundButton.isPressed()) {
                    // API 33 and later go through runIfAttached, which is given the fragment and
                    // an action holding the new state; earlier versions call toggleLockScreen at
                    // once.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ExtensionsKt.runIfAttached(homeFragment, new HomeFragment$initNavigationView$2$1(homeFragment, z));
                        return;
                    } else {
                        homeFragment.toggleLockScreen(z);
                        return;
                    }
                } else {
                    return;
                }
            default:
                BaseFragment baseFragment = this.fragment;
                int i2 = HomeFragment.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                if (compoundButton.isPressed()) {
                    // The new checked state is written as it is to VOICE_GESTURE_ENABLE; without a
                    // PrefStore the change is dropped.
                    if (z) {
                        PrefStore prefStore = baseFragment.prefStore;
                        if (prefStore != null) {
                            prefStore.putBoolean(PrefEnum.VOICE_GESTURE_ENABLE.getKey(), true);
                            return;
                        }
                        return;
                    }
                    PrefStore prefStore2 = baseFragment.prefStore;
                    if (prefStore2 != null) {
                        prefStore2.putBoolean(PrefEnum.VOICE_GESTURE_ENABLE.getKey(), false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
