/*
 * Cancellation handle for work posted to the main-thread Handler. Dispose sets the volatile flag
 * that isDisposed reports, then removes any callbacks and messages on that handler whose token is
 * this object.
 */
package event.async;

import android.os.Handler;
import android.os.Looper;

import com.growingio.android.sdk.track.async.Disposable;

public final class MainThreadDisposable implements Disposable {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public volatile boolean disposed;

    @Override // com.growingio.android.sdk.track.async.Disposable
    public final void dispose() {
        this.disposed = true;
        this.mainHandler.removeCallbacksAndMessages(this);
    }

    @Override // com.growingio.android.sdk.track.async.Disposable
    public final boolean isDisposed() {
        return this.disposed;
    }
}
