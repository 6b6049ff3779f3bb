/*
 * The callback of an ad load or show, handed to AdManager and its helpers. Every event does
 * nothing unless a subclass overrides it. Also finds a bound view among a root's children.
 */
package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public void onAdReady() {
    }

    public void onLoaded() {
    }

    public void onLoadFailed(AdFailure error) {
    }

    public void onAdFailedToLoad(AdFailure error) {
    }

    public void onNativeAdLoaded(NativeAdWrapper nativeAd) {
    }

    public void onAdShowed() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdFailedToShow(AdFailure error) {
    }

    public void onShowFailed(AdFailure error) {
    }

    public void onAdDismissed() {
    }

    public void onAdClosed() {
    }

    public void onAdHidden(AdFailure error) {
    }

    public void onNextAction() {
    }
}
