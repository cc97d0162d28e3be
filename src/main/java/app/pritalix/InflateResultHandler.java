/*
 * Completes an InflateRequest delivered as Message.obj. It inflates the view if the request
 * carries none, then reports the view to the listener with a null parent.
 */
package app.pritalix;

import android.os.Handler;
import android.os.Message;

public final class InflateResultHandler implements Handler.Callback {
    public final InflateHolder holder;

    public InflateResultHandler(final InflateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean handleMessage(final Message message) {
        InflateRequest request = (InflateRequest) message.obj;
        if (request.view == null) {
            InflateHolder holder = this.holder;
            request.view = holder.inflater.inflate(request.resId, null, false);
        }
        request.callback.onInflateFinished(request.view, request.resId, null);
        // Fields are cleared before release so a reused request keeps no stale view or listener.
        // Releasing the same request twice makes SynchronizedPool throw.
        request.callback = null;
        request.owner = null;
        request.resId = 0;
        request.view = null;
        InflateHolder holder = this.holder;
        holder.pool.release(request);
        return true;
    }
}
