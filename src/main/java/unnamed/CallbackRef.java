/*
 * Bundles a registry and an executor with a callback held through a WeakReference, so
 * callbackRef.get() may return null once the callback is collected.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class CallbackRef {
    public final CallbackRegistry dispatcher;
    public final WeakReference callbackRef;
    public final Executor executor;

    public CallbackRef(CallbackRegistry dispatcher, ResultCallback callback, Executor executor) {
        this.dispatcher = dispatcher;
        this.callbackRef = new WeakReference<>(callback);
        this.executor = executor;
    }
}
