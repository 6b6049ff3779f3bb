/*
 * Adapts a FirebaseRemoteConfig instance to the Play Services task chain, acting as both a
 * Continuation and a SuccessContinuation that hand the prior task or its result to static helpers
 * on the config class.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ConfigContinuation implements Continuation, SuccessContinuation {
    public final FirebaseRemoteConfig frc;

    public ConfigContinuation(FirebaseRemoteConfig config) {
        this.frc = config;
    }

    @Override
    public Object then( Task pre) {
        return FirebaseRemoteConfig.i(this.frc, pre);
    }

    @Override
    public Task then( Object post) {
        // The success value is cast to Void, so this path needs a task whose result is null or of
        // type Void.
        return FirebaseRemoteConfig.f(this.frc, (Void) post);
    }
}
