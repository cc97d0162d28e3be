/*
 * Single shared Disposable that does nothing on dispose and always reports itself as already
 * disposed.
 */
package event.async;

import com.growingio.android.sdk.track.async.Disposable;

public enum NoOpDisposable implements Disposable {
    INSTANCE;

    NoOpDisposable() {
    }

    @Override
    // com.growingio.android.sdk.track.async.Disposable
    public void dispose() {
    }

    @Override
    // com.growingio.android.sdk.track.async.Disposable
    public boolean isDisposed() {
        return true;
    }
}
