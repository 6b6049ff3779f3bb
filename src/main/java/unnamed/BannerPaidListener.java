/*
 * Logs a banner's paid event.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

public class BannerPaidListener implements OnPaidEventListener {
    public final AdView adView;

    public BannerPaidListener(AdListener listener, AdView adView, int kind) {
        this.adView = adView;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        AdEventLogger.logRevenue(adView.getContext(), adView.getAdUnitId(), adValue.getValueMicros() / 1e6);
    }
}
