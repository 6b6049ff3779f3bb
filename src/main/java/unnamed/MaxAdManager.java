/*
 * The Splash interstitial through AppLovin MAX: loadAd reports load, failure (also when nothing
 * loads within the timeout) and display failure to its listener; showAd shows a loaded ad.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class MaxAdManager {
    private static MaxAdManager instance;
    public MaxInterstitialAd interstitialAd;
    public AdEventListener listener;

    public static synchronized MaxAdManager getInstance() {
        if (instance == null) {
            instance = new MaxAdManager();
        }
        return instance;
    }

    public void loadAd(Activity activity, AdEventListener listener, int timeoutMs) {
        this.listener = listener;
        final boolean[] done = {false};
        interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                if (!done[0]) {
                    done[0] = true;
                    MaxAdManager.this.listener.onAdLoaded();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                MaxAdManager.this.listener.onAdClosed();
                MaxAdManager.this.listener.onNextAction();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                if (!done[0]) {
                    done[0] = true;
                    MaxAdManager.this.listener.onAdLoadFailed(error);
                }
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                MaxAdManager.this.listener.onAdDisplayFailed(error);
            }
        });
        interstitialAd.loadAd();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!done[0]) {
                done[0] = true;
                listener.onAdLoadFailed(null);
            }
        }, timeoutMs);
    }

    public void showAd(Activity activity, AdEventListener listener) {
        this.listener = listener;
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        } else {
            listener.onNextAction();
        }
    }
}
