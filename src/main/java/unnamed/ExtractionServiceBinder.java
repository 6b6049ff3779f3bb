/*
 * Gathers a context, a pack manager, a session store and a background executor for an extraction
 * service stub, and resolves the notification manager once at construction.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class ExtractionServiceBinder extends ExtractionServiceStub {

  public final BackgroundExecutor taskRunner;

  public final com.google.android.play.core.assetpacks.c packManager;
  public final ExtractionSessionStore sessionStore;
  public final Context context;
  public final NotificationManager notificationManager;
  /**
   * Each instance creates its own logger tagged AssetPackExtractionService.
   */
  public final PlayLogger logger = new PlayLogger("AssetPackExtractionService");

  public ExtractionServiceBinder( Context context, com.google.android.play.core.assetpacks.c packManager,  ExtractionSessionStore sessionStore, BackgroundExecutor taskRunner) {
    this.context = context;
    this.packManager = packManager;
    this.sessionStore = sessionStore;
    this.taskRunner = taskRunner;
    // Looked up from the given context and cast once, so the context must be able to supply the
    // notification system service.
    this.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
  }
}
