/*
 * Logs the revenue of a MAX interstitial.
 */
package unnamed;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class InterstitialRevenueListener implements MaxAdRevenueListener {
    public final Context context;

    public InterstitialRevenueListener(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdEventLogger.logRevenue(context, ad.getAdUnitId(), ad.getRevenue());
    }
}
