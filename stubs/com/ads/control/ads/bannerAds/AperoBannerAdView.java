// Stand-in for the ads control library's banner view (not served by a registry here): a frame that
// a(activity, adUnitId) or b(activity, adUnitId, callback) asks to load a banner into. No ad
// network is reached, so the load fails (b tells the callback) and the frame stays empty and hidden.
package com.ads.control.ads.bannerAds;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class AperoBannerAdView extends FrameLayout {
    public AperoBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Activity activity, String adUnitId) {
        setVisibility(View.GONE);
    }

    public void b(Activity activity, String adUnitId, unnamed.AdCallback callback) {
        setVisibility(View.GONE);
        if (callback != null) {
            callback.onAdFailedToLoad(null);
        }
    }
}
