// Stand-in for Google Mobile Ads (not served by a registry here): the listener of banner and native loads.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
    public void onAdClicked() {}
    public void onAdImpression() {}
    public void onAdClosed() {}
    public void onAdOpened() {}
}
