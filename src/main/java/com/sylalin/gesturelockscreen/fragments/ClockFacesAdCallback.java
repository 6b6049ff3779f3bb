/*
 * Keeps the ClockFacesFragment ad container in step with ad results: a load or show failure sets
 * it to View.GONE, freeing its layout space, and a successful load sets it to View.VISIBLE
 * (0), reading the fragment's binding each time a callback arrives.
 */
package com.sylalin.gesturelockscreen.fragments;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import unnamed.AdCallback;
import unnamed.ClockFacesBinding;

public final class ClockFacesAdCallback extends AdCallback {
    public final ClockFacesFragment fragment;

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

    public ClockFacesAdCallback(ClockFacesFragment clockFacesFragment) {
        this.fragment = clockFacesFragment;
    }
}
