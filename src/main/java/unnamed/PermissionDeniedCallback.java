/*
 * An ad callback whose show failure is reported as onAdShowFailed.
 */
package unnamed;

public class PermissionDeniedCallback extends ViewFinder {
    public void onAdShowFailed() {
    }

    @Override
    public void onAdFailedToShow(AdFailure error) {
        onAdShowFailed();
    }
}
