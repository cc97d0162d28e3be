/*
 * Feeds an analysis only the newest frame, dropping frames that arrive while one is still being
 * processed. Incoming images go through e under the lock. The first image becomes pendingTask and
 * is handed to b. Later images wait in latestImage, where each newer one replaces and closes the
 * previous one. c closes and clears the waiting image.
 */
package app.camera;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.k_2;
import androidx.camera.core.l_2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import app.callbacks2.FutureCallbackDispatcher;

public final class LatestImageAnalyzer extends k_2 {
    public ImageProxy latestImage;
    public l_2 pendingTask;
    public final Object lock = new Object();
    public final Executor executor;

    public LatestImageAnalyzer(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void c() {
        synchronized (lock) {
            ImageProxy imageProxy = this.latestImage;
            if (imageProxy != null) {
                imageProxy.close();
                this.latestImage = null;
            }
        }
    }

    @Override
    public final ImageProxy a(ImageReaderProxy imageReaderProxy) {
        return imageReaderProxy.acquireLatestImage();
    }

    @Override
    public final void e(ImageProxy imageProxy) {
        synchronized (this.lock) {
            // While s is clear, each incoming image is closed and dropped.
            if (!this.s) {
                imageProxy.close();
                return;
            }
            l_2 pending = this.pendingTask;
            if (pending != null) {
                // Frames no newer than the pending one are dropped; for example, a timestamp equal
                // to the pending task's is closed rather than kept.
                if (imageProxy.getImageInfo().getTimestamp() <= pending.getImageInfo().getTimestamp()) {
                    imageProxy.close();
                    return;
                }
                ImageProxy previousImage = this.latestImage;
                if (previousImage != null) {
                    previousImage.close();
                }
                this.latestImage = imageProxy;
                return;
            }
            l_2 cachedImage = new l_2(imageProxy, this);
            this.pendingTask = cachedImage;
            ListenableFuture future = b(cachedImage);
            FutureCallbackDispatcher callback = new FutureCallbackDispatcher(cachedImage, 2);
            Executor executor2 = CameraXExecutors.directExecutor();
            // The callback runs on the direct executor, that is, on whichever thread completes the
            // future.
            Futures.addCallback(future, callback, executor2);
        }
    }
}
