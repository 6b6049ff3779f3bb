/*
 * Reacts to interstitial ad events: it logs show and click events under the given ad name, runs
 * onComplete when the ad is dismissed or fails to show, and reloads the shared interstitialAd
 * after an impression.
 */
package com.sylalin.gesturelockscreen.utils

import android.util.Log

import androidx.fragment.app.Fragment

import unnamed.AdFailure
import unnamed.AdManager
import unnamed.AnalyticsUtils
import unnamed.ViewFinder

class InterstitialAdCallback(
    private val onComplete: () -> Unit, private val fragment: Fragment, private val adName: String
) : ViewFinder() {
    override fun onAdShowed() {
        Log.d("data", "inter_show_$adName")
        AnalyticsUtils.logEvent("inter_show_$adName", "AdWasShowed")
    }

    override fun onAdFailedToShow(error: AdFailure) {
        onComplete()
    }

    override fun onAdImpression() {
        // Reloads right after an impression so a later placement finds an ad ready.
        interstitialAd = null
        interstitialAd = AdManager.getInstance()
            .loadInterstitial(fragment.context, "YOUR_INTERSTITIAL_AD_UNIT_ID")
    }

    override fun onAdClicked() {
        Log.d("data", "inter_click_$adName")
        AnalyticsUtils.logEvent("inter_click_$adName", "AdWasClicked")
    }

    override fun onAdDismissed() {
        onComplete()
    }
}
