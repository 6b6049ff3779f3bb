/*
 * Logs the revenue of a MAX native ad.
 */
package unnamed;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

public class NativeRevenueListener implements MaxAdRevenueListener {
    public final Context context;

    public NativeRevenueListener(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdEventLogger.logRevenue(context, ad.getAdUnitId(), ad.getRevenue());
    }
}
