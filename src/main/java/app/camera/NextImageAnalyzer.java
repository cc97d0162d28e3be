/*
 * Feeds an analysis every frame in order, with no dropping or queuing. Each image from
 * acquireNextImage goes straight to b. An ActionHandler of kind 2 holding that image is attached
 * to the returned future on the direct executor. c holds nothing to release.
 */
package app.camera;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.k_2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import app.notify.ActionHandler;

public final class NextImageAnalyzer extends k_2 {
    @Override
    public final void c() {
    }

    @Override
    public final ImageProxy a(ImageReaderProxy imageReaderProxy) {
        return imageReaderProxy.acquireNextImage();
    }

    @Override
    public final void e(ImageProxy imageProxy) {
        ListenableFuture future = b(imageProxy);
        ActionHandler callback = new ActionHandler(imageProxy, 2);
        Executor directExecutor = CameraXExecutors.directExecutor();
        Futures.addCallback(future, callback, directExecutor);
    }
}
