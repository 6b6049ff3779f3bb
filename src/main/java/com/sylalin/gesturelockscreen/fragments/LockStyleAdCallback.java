/*
 * Collapses a LockStyleFragment's ad container to View.GONE on either ad failure, load or
 * show; a successful load falls through to AdCallback, as onAdLoaded is not overridden.
 */
package com.sylalin.gesturelockscreen.fragments;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import unnamed.LockStyleBinding;
import unnamed.AdCallback;
import kotlin.jvm.internal.Intrinsics;

public final class LockStyleAdCallback extends AdCallback {
    public final LockStyleFragment fragment;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        LockStyleBinding lockStyleBinding = this.fragment.binding;
        // Throws rather than skipping when the binding has been cleared before this callback runs.
        Intrinsics.checkNotNull(lockStyleBinding);
        lockStyleBinding.bannerAdView.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        LockStyleBinding lockStyleBinding = this.fragment.binding;
        Intrinsics.checkNotNull(lockStyleBinding);
        lockStyleBinding.bannerAdView.setVisibility(View.GONE);
    }

    public LockStyleAdCallback(LockStyleFragment lockStyleFragment) {
        this.fragment = lockStyleFragment;
    }
}
