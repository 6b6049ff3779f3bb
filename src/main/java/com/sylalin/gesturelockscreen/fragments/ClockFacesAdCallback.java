/*
 * Keeps the ClockFacesFragment ad container in step with ad results: a load or show failure sets
 * it to View.GONE (8), freeing its layout space, and a successful load sets it to View.VISIBLE
 * (0), reading the fragment's binding each time a callback arrives.
 */
package com.sylalin.gesturelockscreen.fragments;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import unnamed.AdCallback;
import unnamed.ClockFacesBinding;

public final class ClockFacesAdCallback extends AdCallback {
    public final ClockFacesFragment fragment;

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        ((ClockFacesBinding) fragment.binding).bannerAds.setVisibility(8);
    }

    @Override
    public void onAdFailedToShow(AdError adError) {
        ((ClockFacesBinding) fragment.binding).bannerAds.setVisibility(8);
    }

    @Override
    public void onAdLoaded() {
        ((ClockFacesBinding) fragment.binding).bannerAds.setVisibility(0);
    }

    public ClockFacesAdCallback(ClockFacesFragment clockFacesFragment) {
        this.fragment = clockFacesFragment;
    }
}
