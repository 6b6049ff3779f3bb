/*
 * Handles native ad results for the intro. A failed load or onAdHidden sets both the ad container
 * and the shimmer placeholder INVISIBLE, so they keep their space but show nothing. A loaded ad,
 * which may be null, goes to NativeAdPopulateAction through the fragment's runIfAttached.
 */
package com.sylalin.gesturelockscreen.fragments

import android.view.View
import com.sylalin.gesturelockscreen.utils.runIfAttached
import unnamed.AdFailure
import unnamed.LoadedNativeAd
import unnamed.ViewFinder

class NativeAdLoadListener(private val fragment: IntroScreenFragment) : ViewFinder() {

    override fun onAdFailedToLoad(error: AdFailure?) {
        fragment.binding.adContainer.visibility = View.INVISIBLE
        fragment.binding.nativeAdLoading.loadingView.visibility = View.INVISIBLE
    }

    override fun onAdHidden(error: AdFailure?) {
        fragment.binding.adContainer.visibility = View.INVISIBLE
        fragment.binding.nativeAdLoading.loadingView.visibility = View.INVISIBLE
    }

    override fun onNativeAdLoaded(nativeAd: LoadedNativeAd?) {
        fragment.runIfAttached(NativeAdPopulateAction(fragment, nativeAd))
    }
}
