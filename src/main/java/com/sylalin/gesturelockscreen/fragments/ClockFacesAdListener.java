/*
 * Shows or hides the ad container in a ClockFacesFragment's binding as ad events arrive:
 * View.GONE on a failed load or show, so the space collapses, and View.VISIBLE once an ad has
 * loaded.
 */
package com.sylalin.gesturelockscreen.fragments;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import unnamed.AdCallback;
import unnamed.ClockFacesBinding;

public final class ClockFacesAdListener extends AdCallback {
    public final ClockFacesFragment fragment;

    public ClockFacesAdListener(ClockFacesFragment clockFacesFragment) {
        this.fragment = clockFacesFragment;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        ((ClockFacesBinding) fragment.binding).bannerAds.setVisibility(View.GONE);
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        ((ClockFacesBinding) fragment.binding).bannerAds.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        ((ClockFacesBinding) fragment.binding).bannerAds.setVisibility(View.VISIBLE);
    }
}
