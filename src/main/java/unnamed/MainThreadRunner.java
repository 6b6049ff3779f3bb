/*
 * Recycles decoded resources either at once on the calling thread or by posting them to the main
 * looper for MainThreadCallback.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class MainThreadRunner {
  public final Handler handler =
      new Handler(Looper.getMainLooper(), new MainThreadCallback());
  public boolean busy;

  public synchronized void dispatch(DecodedResource<?> resource, boolean cancelled) {

    // busy is true only while recycle runs, so a dispatch made from inside recycle is posted
    // instead of recursing; a cancelled resource is always posted.
    if (busy || cancelled) {
      handler.obtainMessage(1, resource).sendToTarget();
    } else {
      busy = true;
      resource.recycle();
      busy = false;
    }
  }

  // Runs the resources that were posted to the main looper.
  public static final class MainThreadCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
      // Other message codes return false so the Handler's own handling still runs.
      if (message.what == 1) {
        DecodedResource<?> resource = (DecodedResource<?>) message.obj;
        resource.recycle();
        return true;
      }
      return false;
    }
  }
}
