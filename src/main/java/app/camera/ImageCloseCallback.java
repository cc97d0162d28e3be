/*
 * When an image is closed, this listener also closes the second proxy it holds, but only if both
 * stored proxies are non-null.
 */
package app.camera;

import androidx.camera.core.ForwardingImageProxy;
import androidx.camera.core.ImageProxy;

public final class ImageCloseCallback implements ForwardingImageProxy.OnImageCloseListener {
    public final ImageProxy imageProxy;
    public final ImageProxy otherImageProxy;
    public final int mode;

    public ImageCloseCallback(ImageProxy imageProxy, ImageProxy otherImageProxy, int mode) {
        this.mode = mode;
        this.imageProxy = imageProxy;
        this.otherImageProxy = otherImageProxy;
    }

    @Override
    public final void onImageClose(ImageProxy imageProxy) {
        int i = this.mode;
        // Both branches do the same thing, so mode does not change the result, and the proxy
        // passed in is not used.
        if (i != 0) {
            if (!(this.imageProxy == null || this.otherImageProxy == null)) {
                this.otherImageProxy.close();
            }
        } else if (!(this.imageProxy == null || this.otherImageProxy == null)) {
            this.otherImageProxy.close();
        }
    }
}
