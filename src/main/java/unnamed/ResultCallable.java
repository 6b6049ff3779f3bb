/*
 * Callable that runs CachedRequestLoader.load with its four stored arguments and returns a Result
 * instead of throwing.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public class ResultCallable implements Callable {
    public final String name;
    public final Context applicationContext;
    public final RequestArgs args;
    public final int cacheId;

    public ResultCallable( String name,  Context applicationContext,  RequestArgs args, int cacheId) {
        this.name = name;
        this.applicationContext = applicationContext;
        this.args = args;
        this.cacheId = cacheId;
    }

    @Override
    public Object call() {
        CachedRequestLoader.Result result;
        try {
            // Catching Throwable covers errors as well as exceptions, so call never throws and any
            // failed load yields the same Result.
            result = CachedRequestLoader.load(this.name, this.applicationContext, this.args, this.cacheId);
        } catch (Throwable e) {
            // -3 marks a failed request
            result = new CachedRequestLoader.Result(-3);
        }

        return result;
    }
}
