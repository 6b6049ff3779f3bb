/*
 * Passes the fragment's activity, the loaded ad (possibly null), the intro's ad container and its
 * shimmer loading view to AdManager.populateNativeAd in a single call.
 */
package com.sylalin.gesturelockscreen.fragments

import unnamed.AdManager
import unnamed.LoadedNativeAd

class NativeAdPopulateAction(private val fragment: IntroScreenFragment, private val ad: LoadedNativeAd?) : () -> Unit {
    override fun invoke() {
        AdManager.getInstance().populateNativeAd(
            fragment.requireActivity(),
            ad,
            fragment.binding.adContainer,
            fragment.binding.nativeAdLoading.loadingView
        )
    }
}
