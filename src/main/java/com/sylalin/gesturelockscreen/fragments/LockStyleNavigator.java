package com.sylalin.gesturelockscreen.fragments;

import android.os.Bundle;

import com.sylalin.gesturelockscreen.R;

import kotlin.Pair;

import unnamed.AdCallback;
import unnamed.AdConfig;

/**
 * Dismissal and failure both continue to lockStyleFragment with isPatternFirst and isLockFirst
 * false, so the flow proceeds whether or not the ad appears.
 */
public final class LockStyleNavigator implements AdCallback {
    public final HomeFragment homeFragment;

    public LockStyleNavigator(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdDismissed() {

        Bundle args = AdConfig.bundleOf(new Pair("isPatternFirst", false), new Pair("isLockFirst", false)
        );
        homeFragment.navigateWithArgs(R.id.lockStyleFragment, args);
    }

    @Override
    public void onAdFailed() {
        Pair pair = new Pair(
                "isPatternFirst", false);
        Pair pair2 = new Pair(
                "isLockFirst", false);
        Bundle args = AdConfig.bundleOf(pair, pair2);
        homeFragment.navigateWithArgs(R.id.lockStyleFragment, args);
    }

    @Override
    public void onAdShown() {

    }
}
