/*
 * Started after the home interstitial closes; when it ends, another interstitial may be shown.
 */
package unnamed;

import android.os.CountDownTimer;

public class AdCountdownTimer extends CountDownTimer {
    public AdCountdownTimer() {
        super(60000L, 1000L);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        AppSession.interstitialShown = false;
    }
}
