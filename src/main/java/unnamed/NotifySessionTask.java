/*
 * Remote task that reports a failed session to the asset module service. execute packs the session
 * id into a Bundle under session_id and calls notifySessionFailed, passing a SessionCallback built
 * from the service wrapper and the second completion source; the first completion source goes to
 * RemoteTask.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class NotifySessionTask extends RemoteTask {

  public final com.google.android.play.core.assetpacks.a service;
  public final int sessionId;
  public final CompletionSource completionSource;

  public NotifySessionTask(com.google.android.play.core.assetpacks.a service, CompletionSource taskCompletionSource, int sessionId,
      CompletionSource completionSource) {
    super(taskCompletionSource);
    this.service = service;
    this.sessionId = sessionId;
    this.completionSource = completionSource;
  }

  @Override
  public final void execute() {
    try {
      AssetModuleService remoteService = (AssetModuleService) this.service.d.n;
      String packageName = this.service.a;
      int id = this.sessionId;
      Bundle bundle = new Bundle();
      bundle.putInt("session_id", id);
      remoteService.notifySessionFailed(packageName, bundle, com.google.android.play.core.assetpacks.a.f(),
          new SessionCallback(this.service, this.completionSource));
    } catch (RemoteException e) {
      // A RemoteException is only logged; execute returns normally and completes neither
      // completion source itself.
      com.google.android.play.core.assetpacks.a.g.logError(e, "notifySessionFailed");
    }
  }
}
