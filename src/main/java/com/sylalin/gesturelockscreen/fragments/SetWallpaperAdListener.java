/*
 * Hides a SetWallpaperFragment's ad container, setting it to View.GONE, when an ad fails to
 * load or to show; with no onAdLoaded override, a successful load is left to AdCallback.
 */
package com.sylalin.gesturelockscreen.fragments;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import unnamed.SetWallpaperBinding;
import unnamed.AdCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SetWallpaperAdListener extends AdCallback {
    public final SetWallpaperFragment fragment;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        SetWallpaperBinding setWallpaperBinding = this.fragment.binding;
        // checkNotNull throws if the binding has been cleared before the callback arrives.
        Intrinsics.checkNotNull(setWallpaperBinding);
        setWallpaperBinding.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        SetWallpaperBinding setWallpaperBinding = this.fragment.binding;
        Intrinsics.checkNotNull(setWallpaperBinding);
        setWallpaperBinding.adView.setVisibility(View.GONE);
    }

    public SetWallpaperAdListener(SetWallpaperFragment setWallpaperFragment) {
        this.fragment = setWallpaperFragment;
    }
}
