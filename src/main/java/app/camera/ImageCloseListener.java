/*
 * Reacts to an image proxy being closed by updating the owning reader proxy's count and then
 * forwarding the event. Only the default branch exists, so every kind casts target to
 * SafeCloseImageReaderProxy.
 */
package app.camera;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.SafeCloseImageReaderProxy;

public final class ImageCloseListener implements ForwardingImageProxy.OnImageCloseListener {
    public final int kind;
    public final Object target;

    public ImageCloseListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.camera.core.ForwardingImageProxy.OnImageCloseListener
    public final void onImageClose(ImageProxy imageProxy) {
        ForwardingImageProxy.OnImageCloseListener listener;
        switch (this.kind) {
            default:
                SafeCloseImageReaderProxy safeCloseImageReaderProxy = (SafeCloseImageReaderProxy) this.target;
                synchronized (safeCloseImageReaderProxy.a) {
                    // b is decremented under lock a. With c set, a step from 1 to 0 closes the
                    // reader proxy.
                    int i = safeCloseImageReaderProxy.b - 1;
                    safeCloseImageReaderProxy.b = i;
                    if (safeCloseImageReaderProxy.c && i == 0) {
                        safeCloseImageReaderProxy.close();
                    }
                    listener = safeCloseImageReaderProxy.f;
                }
                // f is read inside the lock but called after leaving it, so the forwarded listener
                // never runs while a is held.
                if (listener != null) {
                    listener.onImageClose(imageProxy);
                    return;
                }
                return;
        }
    }
}
