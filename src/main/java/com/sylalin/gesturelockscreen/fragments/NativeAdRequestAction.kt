/*
 * Asks AdManager to load a native ad laid out with ads_native_intro in the fragment's activity,
 * and reports the outcome to a NativeAdLoadListener for the same fragment.
 */
package com.sylalin.gesturelockscreen.fragments

import com.sylalin.gesturelockscreen.R
import unnamed.AdManager

class NativeAdRequestAction(private val fragment: IntroScreenFragment) : () -> Unit {
    override fun invoke() {
        AdManager.getInstance().loadNativeAd(
            fragment.requireActivity(),
            "ca-app-pub-0000000000000000/0000000000",
            R.layout.ads_native_intro,
            NativeAdLoadListener(fragment)
        )
    }
}
