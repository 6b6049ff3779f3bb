/*
 * Routes a font fetch result to a callback through a Handler. Status 0 posts a ready task carrying
 * the typeface, and any other status posts a failure task carrying the code.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

public class TypefaceResultDispatcher {
    public final ViewBindings callbackWeakRef;
    public final Handler handler;

    public TypefaceResultDispatcher(ViewBindings callback, Handler handler) {
        this.callbackWeakRef = callback;
        this.handler = handler;
    }

    public void deliverResult(FontFetcher.TypefaceResult result) {
        int statusCode = result.statusCode;
        boolean tf = statusCode == 0;
        if (tf) {
            Typeface typeface = result.typeface;
            ViewBindings callback = this.callbackWeakRef;
            // Because the task is posted, the callback runs later on the handler's thread and
            // never inside deliverResult.
            this.handler.post(new TypefaceReadyRunnable(this, callback, typeface));
        }
        else {
            ViewBindings callback = this.callbackWeakRef;
            this.handler.post(new TypefaceFailedRunnable(this, callback, statusCode));
        }
    }
}
