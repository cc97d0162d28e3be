package http;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.impl.utils.futures.FutureCallback;

/**
 * Runs a {@link RequestCall} on the executor's thread and hands its reply, or its failure, to the
 * callback on the main thread; a cancelled task reports nothing.
 */
public final class RequestTask implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final RequestCall call;
    public final FutureCallback<Object> callback;
    public volatile boolean cancelled;

    @SuppressWarnings("unchecked")
    public RequestTask(RequestCall call, FutureCallback<?> callback) {
        this.call = call;
        this.callback = (FutureCallback<Object>) callback;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = call.call();
        } catch (Throwable t) {
            MAIN.post(() -> {
                if (!cancelled) {
                    callback.onFailure(t);
                }
            });
            return;
        }
        final Object value = result;
        MAIN.post(() -> {
            if (!cancelled) {
                callback.onSuccess(value);
            }
        });
    }
}
