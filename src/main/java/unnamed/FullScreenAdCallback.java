/*
 * Forwards Google interstitial events from showInterstitial to the caller's ViewFinder and decides
 * what happens to the wrapper afterwards. On a close or a failed show with reloadOnFail set, it
 * loads a new ad for the same unit into the wrapper. RetryLoadCallback receives that load after a
 * close, and FallbackLoadCallback after a failed show. Without reloadOnFail, the wrapper's ad is
 * cleared.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;

public class FullScreenAdCallback extends AdCallback {
    public final ViewFinder viewFinder;
    public final boolean reloadOnFail;
    public final Context context;
    public final InterstitialAdWrapper holder;

    @Override
    public void onAdClicked() {
        this.viewFinder.onAdClicked();
    }

    @Override
    public void onNextAction() {
        this.viewFinder.onNextAction();
    }

    public FullScreenAdCallback(AdManager adManager, ViewFinder viewFinder, boolean reloadOnFail, Context context, InterstitialAdWrapper holder) {
        this.viewFinder = viewFinder;
        this.reloadOnFail = reloadOnFail;
        this.context = context;
        this.holder = holder;
    }

    @Override
    public void onAdClosed() {
        this.viewFinder.onAdClosed();
        if (this.reloadOnFail) {
            // The unit id is read from the ad that just closed, so holder.interstitialAd must
            // still be non-null here.
            AdsManager.getInstance().loadInterstitial(this.context, this.holder.interstitialAd.getAdUnitId(), new RetryLoadCallback(this));
        } else {
            this.holder.setInterstitialAd(null);
        }
    }

    @Override
    public void onAdFailedToShow(@Nullable AdError adError) {
        this.viewFinder.onAdFailedToShow(new AdErrorWrapper(adError));
        if (this.reloadOnFail) {
            AdsManager.getInstance().loadInterstitial(this.context, this.holder.interstitialAd.getAdUnitId(), new FallbackLoadCallback(this));
        } else {
            this.holder.setInterstitialAd(null);
        }
    }

    @Override
    public void onAdImpression() {
        this.viewFinder.onAdImpression();
    }
}
