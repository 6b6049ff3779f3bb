package com.sylalin.gesturelockscreen.fragments;

import com.sylalin.gesturelockscreen.R;

import unnamed.AdCallback;

/**
 * setViewFirstLockFragment is opened once the ad is dismissed or fails to show. The loaded and
 * shown callbacks do nothing.
 */
public final class FirstLockNavigator implements AdCallback {
    public final HomeFragment homeFragment;

    public FirstLockNavigator(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdDismissed() {
        homeFragment.navigateTo(R.id.setViewFirstLockFragment);
    }

    @Override
    public void onAdFailed() {
        homeFragment.navigateTo(R.id.setViewFirstLockFragment);
    }

    @Override
    public void onAdShown() {
    }
}
