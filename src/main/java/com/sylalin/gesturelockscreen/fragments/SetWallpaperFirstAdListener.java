/*
 * Ties a SetWallpaperFirstFragment's ad container to ad events: it is set to View.GONE when an
 * ad fails to load or show, and to View.VISIBLE once one loads.
 */
package com.sylalin.gesturelockscreen.fragments;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import unnamed.SetWallpaperFirstBinding;
import unnamed.AdCallback;
import kotlin.jvm.internal.Intrinsics;

public final class SetWallpaperFirstAdListener extends AdCallback {
    public final SetWallpaperFirstFragment fragment;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        SetWallpaperFirstBinding setWallpaperFirstBinding = this.fragment.binding;
        // Each handler re-reads the fragment's binding at callback time and throws through
        // checkNotNull if it is null, so an event arriving after the view's binding is cleared
        // fails here.
        Intrinsics.checkNotNull(setWallpaperFirstBinding);
        setWallpaperFirstBinding.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        SetWallpaperFirstBinding setWallpaperFirstBinding = this.fragment.binding;
        Intrinsics.checkNotNull(setWallpaperFirstBinding);
        setWallpaperFirstBinding.adView.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        // Visibility is set only from this callback, so the container stays in whatever state the
        // layout gave it until an ad loads.
        SetWallpaperFirstBinding setWallpaperFirstBinding = this.fragment.binding;
        Intrinsics.checkNotNull(setWallpaperFirstBinding);
        setWallpaperFirstBinding.adView.setVisibility(View.VISIBLE);
    }

    public SetWallpaperFirstAdListener(SetWallpaperFirstFragment setWallpaperFirstFragment) {
        this.fragment = setWallpaperFirstFragment;
    }
}
