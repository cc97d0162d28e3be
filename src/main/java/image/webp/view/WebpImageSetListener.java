/*
 * Listens for the image pipeline's final-image event on a WebpGLView. For an image with a positive
 * width and height, it queues a render event for the GL thread and stores the image's Animatable
 * on the view.
 */
package image.webp.view;

import imagelistener.BaseImageListener;

import android.graphics.drawable.Animatable;

import com.facebook.imagepipeline.image.ImageInfo;
import com.growingio.android.debugger.l_2;
import com.jalrevo.image.webp.GLRenderer;
import com.jalrevo.image.webp.WebpGLView;
import com.jalrevo.image.webp.XGLTextureView;

import glthread.ThreadMonitor;

public final class WebpImageSetListener extends BaseImageListener {
    public final WebpGLView view;

    public WebpImageSetListener(WebpGLView view) {
        this.view = view;
    }

    @Override
    public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        ImageInfo info = (ImageInfo) imageInfo;
        // Null info, or a width or height below 1, is ignored completely: no event is queued and
        // the animatable is not stored.
        if (info != null && info.getHeight() >= 1 && info.getWidth() >= 1) {
            XGLTextureView textureView = this.view;
            // Built from this listener and the image info, then handed to the renderer's queue
            // below.
            l_2 event = new l_2(23, this, info);
            GLRenderer renderer = textureView.glRenderer;
            ThreadMonitor monitor = XGLTextureView.threadMonitor;
            // Queue the event for the GL thread and wake it up
            synchronized (monitor) {
                renderer.eventQueue.add(event);
                // notifyAll wakes any thread waiting on the shared monitor so the newly queued
                // event is picked up.
                monitor.notifyAll();
            }
            // Set after the event has been queued, outside the lock.
            this.view.animatable = animatable;
        }
    }
}
