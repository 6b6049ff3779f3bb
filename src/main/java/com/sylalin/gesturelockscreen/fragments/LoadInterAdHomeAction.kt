/*
 * Runs as a no-argument function that, when the remote home-interstitial flag is on, loads an
 * interstitial into the fragment's interstitialAd for showInterstitialIfReady to show later.
 */
package com.sylalin.gesturelockscreen.fragments

import com.sylalin.gesturelockscreen.utils.isRemoteFlagOn
import unnamed.AdManager
import unnamed.AdPlacements

class LoadInterAdHomeAction(private val fragment: BaseFragment<*>) : () -> Unit {
  override fun invoke() {
    if (fragment.isRemoteFlagOn(AdPlacements.INTERSTITIAL_HOME)) {
      fragment.interstitialAd =
        AdManager.getInstance()
          .loadInterstitial(fragment.requireContext(), "ca-app-pub-0000000000000000/0000000000")
    }
  }
}
