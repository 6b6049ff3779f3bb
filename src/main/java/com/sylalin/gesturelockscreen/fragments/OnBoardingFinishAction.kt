/*
 * Handed to showInterstitialAd on the last intro page. When invoked, it sets AppOpenManager.h().q
 * to true, then hands OpenNextScreenAction to runIfAttached.
 */
package com.sylalin.gesturelockscreen.fragments

import com.ads.control.admob.AppOpenManager
import com.sylalin.gesturelockscreen.utils.runIfAttached

class OnBoardingFinishAction(private val fragment: IntroScreenFragment) : () -> Unit {
    override fun invoke() {
        AppOpenManager.h().q = true
        fragment.runIfAttached(OpenNextScreenAction(fragment))
    }
}
