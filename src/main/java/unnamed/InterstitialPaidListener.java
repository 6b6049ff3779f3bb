/*
 * Logs an interstitial's paid event.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public class InterstitialPaidListener implements OnPaidEventListener {
    public final Context context;
    public final InterstitialAd interstitialAd;

    public InterstitialPaidListener(Context context, InterstitialAd interstitialAd, int kind) {
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdEventLogger.logRevenue(context, interstitialAd.getAdUnitId(), adValue.getValueMicros() / 1e6);
    }
}
