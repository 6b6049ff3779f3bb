/*
 * Listener of a collapsible banner: shows the banner when it loads, hides the shimmer and banner
 * when it fails, and passes the load result, clicks and impressions on.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class CollapsibleBannerListener extends AdListener {
    public final AdsManager adsManager;
    public final ShimmerFrameLayout shimmer;
    public final FrameLayout layout;
    public final AdCallback callback;
    public final AdView adView;
    public final String adUnitId;

    public CollapsibleBannerListener(AdsManager adsManager, ShimmerFrameLayout shimmer, FrameLayout layout,
                                     AdCallback callback, AdView adView, String adUnitId) {
        this.adsManager = adsManager;
        this.shimmer = shimmer;
        this.layout = layout;
        this.callback = callback;
        this.adView = adView;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdLoaded() {
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        layout.setVisibility(View.VISIBLE);
        adView.setOnPaidEventListener(new BannerPaidListener(this, adView, 0));
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        shimmer.stopShimmer();
        layout.setVisibility(View.GONE);
        shimmer.setVisibility(View.GONE);
        if (callback != null) {
            callback.onAdFailedToLoad(loadAdError);
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
        AdEventLogger.logAdClick(adView.getContext(), adUnitId);
    }

    @Override
    public void onAdImpression() {
        if (callback != null) {
            callback.onAdImpression();
        }
    }
}
