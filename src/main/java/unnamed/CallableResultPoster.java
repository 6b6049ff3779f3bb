/*
 * Runs a Callable on whichever thread calls run, then posts the result to the given Handler, so
 * the consumer receives it on that Handler's thread. Any exception from the callable is swallowed,
 * and the consumer then receives null.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public class CallableResultPoster<T> implements Runnable {
    public Callable<T> callable;
    public ResultConsumer<T> callback;
    public Handler handler;

    public CallableResultPoster(Handler handler, Callable<T> callable, ResultConsumer<T> callback) {
        this.callable = callable;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        T result = null;
        try {
            result = this.callable.call();
        } catch (Exception unused) {
        }
        // Copied into effectively final locals so the anonymous Runnable below can capture them.
        ResultConsumer<T> consumer = this.callback;
        T t = result;
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                consumer.accept(t);
            }
        });
    }
}
