/*
 * Image-available listener that ignores the proxy it is called with and gives the stored
 * SafeCloseImageReaderProxy to the delegate listener instead, so downstream code receives the
 * safe-close wrapper rather than the raw reader.
 */
package app.camera;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.impl.ImageReaderProxy;

public final class ForwardingImageAvailableListener implements ImageReaderProxy.OnImageAvailableListener {
    public final ImageReaderProxy.OnImageAvailableListener listener;
    public final SafeCloseImageReaderProxy reader;

    public ForwardingImageAvailableListener(SafeCloseImageReaderProxy safeCloseImageReaderProxy, ImageReaderProxy.OnImageAvailableListener onImageAvailableListener) {
        this.reader = safeCloseImageReaderProxy;
        this.listener = onImageAvailableListener;
    }

    @Override
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        SafeCloseImageReaderProxy safeCloseImageReaderProxy = this.reader;
        // getClass() serves only as a null check: a null reader throws before the delegate is
        // called.
        safeCloseImageReaderProxy.getClass();
        this.listener.onImageAvailable(safeCloseImageReaderProxy);
    }
}
