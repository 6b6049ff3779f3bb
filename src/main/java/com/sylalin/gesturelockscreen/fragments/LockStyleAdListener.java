/*
 * Hides the ad container of a LockStyleFragment by setting it to View.GONE when an ad fails to
 * load or to show. onAdLoaded is not overridden here, so a successful load gets whatever
 * AdCallback does.
 */
package com.sylalin.gesturelockscreen.fragments;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import unnamed.LockStyleBinding;
import unnamed.AdCallback;
import kotlin.jvm.internal.Intrinsics;

public final class LockStyleAdListener extends AdCallback {
    public final LockStyleFragment fragment;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        LockStyleBinding lockStyleBinding = this.fragment.binding;
        // checkNotNull throws if the fragment's binding is already null when the callback arrives.
        Intrinsics.checkNotNull(lockStyleBinding);
        lockStyleBinding.bannerAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        LockStyleBinding lockStyleBinding = this.fragment.binding;
        Intrinsics.checkNotNull(lockStyleBinding);
        lockStyleBinding.bannerAdView.setVisibility(View.GONE);
    }

    public LockStyleAdListener(LockStyleFragment lockStyleFragment) {
        this.fragment = lockStyleFragment;
    }
}
