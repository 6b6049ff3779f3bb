/*
 * Cancel handler that disposes the wrapped handle when invoked through either callback form; the
 * generic Object form also returns Unit.INSTANCE as its result.
 */
package unnamed;

public final class DisposeOnCancelHandler extends CancelHandler {

    public final DisposableHandle handle;

    public DisposeOnCancelHandler(DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public void invoke(Throwable cause) {
        handle.dispose();
    }

    @Override
    public Object invoke(Object o) {
        handle.dispose();
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        return PrefsReader.newBuilder("DisposeOnCancel[").append(handle).append(']').toString();
    }
}
