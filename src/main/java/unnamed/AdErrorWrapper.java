/*
 * Wraps a Google or MAX error into the AdFailure that ViewFinder callbacks take.
 */
package unnamed;

import com.applovin.mediation.MaxError;
import com.google.android.gms.ads.AdError;

public class AdErrorWrapper extends AdFailure {
    public AdErrorWrapper(MaxError error) {
        super(error);
    }

    public AdErrorWrapper(AdError error) {
        super(error);
    }
}
