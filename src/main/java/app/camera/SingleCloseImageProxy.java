/*
 * Image proxy wrapper whose close reaches the wrapped image at most once.
 */
package app.camera;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleCloseImageProxy extends ForwardingImageProxy {
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public SingleCloseImageProxy(ImageProxy imageProxy) {
        super(imageProxy);
    }

    @Override
    public final void close() {
        // getAndSet checks and sets the flag in one atomic step, so repeated or concurrent calls
        // after the first do nothing.
        if (!this.closed.getAndSet(true)) {
            super.close();
        }
    }
}
