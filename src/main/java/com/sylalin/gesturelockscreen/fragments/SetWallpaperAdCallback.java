/*
 * Tracks ad results for a SetWallpaperFragment's ad container: either failure, load or show,
 * collapses it with View.GONE, and a successful load reveals it with View.VISIBLE.
 */
package com.sylalin.gesturelockscreen.fragments;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import unnamed.SetWallpaperBinding;
import unnamed.AdCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SetWallpaperAdCallback extends AdCallback {
    public final SetWallpaperFragment fragment;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        SetWallpaperBinding setWallpaperBinding = this.fragment.binding;
        // The binding is read from the fragment at callback time, not at construction, and a null
        // binding makes checkNotNull throw.
        Intrinsics.checkNotNull(setWallpaperBinding);
        setWallpaperBinding.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        SetWallpaperBinding setWallpaperBinding = this.fragment.binding;
        Intrinsics.checkNotNull(setWallpaperBinding);
        setWallpaperBinding.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        // Visibility is changed only from this callback, so the container keeps whatever state the
        // layout gave it until an ad loads.
        SetWallpaperBinding setWallpaperBinding = this.fragment.binding;
        Intrinsics.checkNotNull(setWallpaperBinding);
        setWallpaperBinding.adView.setVisibility(View.VISIBLE);
    }

    public SetWallpaperAdCallback(SetWallpaperFragment setWallpaperFragment) {
        this.fragment = setWallpaperFragment;
    }
}
