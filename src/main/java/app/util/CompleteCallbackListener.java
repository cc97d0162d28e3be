/*
 * Adapts a Glide file-load request to a CompleteCallback held weakly: a failed load reports null,
 * and a ready resource is reported as a one-element File array. Both paths return true, which
 * tells Glide the event was handled, so it does not pass the result on to the target itself.
 */
package app.util;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galviza.jalrevo.core.callback.CompleteCallback;

import java.io.File;
import java.lang.ref.WeakReference;

public final class CompleteCallbackListener implements RequestListener {
    /**
     * Held weakly, so a callback that has already been collected simply gets no report.
     */
    public final WeakReference callbackRef;

    public CompleteCallbackListener(WeakReference callbackRef) {
        this.callbackRef = callbackRef;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        CompleteCallback callback = (CompleteCallback) this.callbackRef.get();
        if (callback != null) {
            callback.onComplete(null);
        }
        return true;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        File file = (File) resource;
        CompleteCallback callback = (CompleteCallback) this.callbackRef.get();
        if (callback != null) {
            callback.onComplete(new File[]{file});
        }
        return true;
    }

}
