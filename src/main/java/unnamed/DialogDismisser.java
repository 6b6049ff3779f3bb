/*
 * Runnable that dismisses the loading dialog held by an AdsManager, doing nothing when that dialog
 * is null or not showing, or when the activity is already destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public final class DialogDismisser implements Runnable {
    /**
     * Selects the switch branch, but case 0 and every other value run identical code, so any kind
     * gives the same behavior.
     */
    public final int kind;
    public final AdsManager dialogHolder;
    public final BaseActivity activity;

    public DialogDismisser(AdsManager dialogHolder, BaseActivity activity, int kind) {
        this.kind = kind;
        this.dialogHolder = dialogHolder;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        // Both kinds close the loading dialog while the activity is still alive.
        switch (kind) {
            case 0: {
                final AdsManager holder = this.dialogHolder;
                final Activity activity = this.activity;
                final Dialog loadingDialog = holder.loadingDialog;
                // Dismissing a dialog whose window belongs to a destroyed activity can raise an
                // exception on Android, so the destroyed check must stay alongside the null and
                // showing checks.
                if (loadingDialog != null && loadingDialog.isShowing() && !activity.isDestroyed()) {
                    holder.loadingDialog.dismiss();
                    return;
                }
                return;
            }
            default: {
                final AdsManager holder = this.dialogHolder;
                final Activity activity = this.activity;
                final Dialog loadingDialog = holder.loadingDialog;
                if (loadingDialog != null && loadingDialog.isShowing() && !activity.isDestroyed()) {
                    holder.loadingDialog.dismiss();
                    return;
                }
                return;
            }
        }
    }
}
