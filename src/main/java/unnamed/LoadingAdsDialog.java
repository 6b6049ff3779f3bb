/*
 * The full-screen dialog shown while an interstitial is about to appear.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadingAdsDialog extends Dialog {
    public LoadingAdsDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
    }
}
