/*
 * One callback class for several kinds of result, picked by kind: 13 is the end of the Splash
 * screen's Remote Config fetch (the fetched values, or else the defaults, go to AdPlacements);
 * other kinds are Dexter's permission request errors, which are logged.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

public class MultiCallback implements OnCompleteListener<Boolean>, PermissionRequestErrorListener {
    public final Object target;
    public final Object owner;
    public final int kind;

    public MultiCallback(Object target, Object owner, int kind) {
        this.target = target;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        if (kind == 13 && target instanceof FirebaseRemoteConfig) {
            AdPlacements.update((FirebaseRemoteConfig) target);
        }
    }

    @Override
    public void onError(DexterError error) {
        Log.e("Permissions", "Permission request error: " + error);
    }
}
