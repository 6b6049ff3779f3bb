/*
 * Forwards AppLovin MAX ad events to a ViewFinder callback, wrapping any MaxError in AdFailure for
 * load and display failures.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxError;

import java.util.Objects;

public class AdCallbackAdapter extends AdEventListener {
    public final ViewFinder callback;

    /**
     * The AdManager argument is not stored or used.
     */
    public AdCallbackAdapter(AdManager a, ViewFinder c) {
        this.callback = c;
    }

    @Override
    public void onAdLoaded() {
        this.callback.onLoaded();
    }

    @Override
    public void onAdLoadFailed(@Nullable MaxError maxError) {
        this.callback.onLoadFailed(new AdFailure(maxError));
    }

    @Override
    public void onAdDisplayFailed(@Nullable MaxError maxError) {
        this.callback.onShowFailed(new AdFailure(maxError));
    }

    @Override
    public void onAdReady() {
        // A ready event notifies nothing and only asserts the callback is non-null, throwing
        // NullPointerException otherwise.
        Objects.requireNonNull(this.callback);
    }
}
