/*
 * An ad load or show error as the app's callbacks get it: the network's code and message.
 */
package unnamed;

import com.applovin.mediation.MaxError;
import com.google.android.gms.ads.AdError;

public class AdFailure {
    public final int code;
    public final String message;

    public AdFailure(MaxError error) {
        this.code = error == null ? 0 : error.getCode();
        this.message = error == null ? null : error.getMessage();
    }

    public AdFailure(AdError error) {
        this.code = error == null ? 0 : error.getCode();
        this.message = error == null ? null : error.getMessage();
    }
}
