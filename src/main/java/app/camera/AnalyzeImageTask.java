/*
 * Runs one deferred analysis step and settles the completer handed over by AnalyzeImageResolver.
 * When the analysis object's s flag is set, it builds new image metadata, wraps the second proxy
 * with it, applies the crop rect, passes the result to the analyzer and completes with null.
 * Otherwise it fails the completer with OperationCanceledException.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.SettableImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.k_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.OperationCanceledException;

import app.callback.ProviderCompanion;

public final class AnalyzeImageTask implements Runnable {
    public final k_2 analysis;
    public final ImageProxy image;
    public final Matrix matrix;
    public final ProviderCompanion analyzer;
    public final ImageProxy proxy;
    public final Rect cropRect;
    public final CallbackToFutureAdapter.Completer completer;

    public AnalyzeImageTask(k_2 impl, ImageProxy imageProxy, Matrix matrix, ImageProxy imageProxy2, Rect rect, ProviderCompanion imageAnalyzer, CallbackToFutureAdapter.Completer completer) {
        this.analysis = impl;
        this.image = imageProxy;
        this.matrix = matrix;
        this.proxy = imageProxy2;
        this.cropRect = rect;
        this.analyzer = imageAnalyzer;
        this.completer = completer;
    }

    @Override
    public final void run() {
        k_2 analysis = this.analysis;
        ImageProxy imageProxy = this.image;
        Matrix matrix = this.matrix;
        ImageProxy cachedProxy = this.proxy;
        Rect cropRect = this.cropRect;
        ProviderCompanion callbackDispatcher2 = this.analyzer;
        CallbackToFutureAdapter.Completer operation = this.completer;
        if (analysis.s) {
            TagBundle inputTagBundle = imageProxy.getImageInfo().getTagBundle();
            long inputTimestamp = imageProxy.getImageInfo().getTimestamp();
            // Rotation degrees for the new metadata are 0 whenever e is set, and b otherwise. With
            // e clear and b equal to 90, for example, the analyzer sees 90.
            int i = analysis.e ? 0 : analysis.b;

            ImageInfo info = ImmutableImageInfo.create(inputTagBundle, inputTimestamp, i, matrix);

            // The wrapped frame is proxy, not image; only the tag bundle and timestamp are taken
            // from image.
            ImageProxy result = new SettableImageProxy(cachedProxy, null, info);
            // An empty rect leaves the proxy's own crop rect in place.
            if (!cropRect.isEmpty()) {
                result.setCropRect(cropRect);
            }

            // The completer is set only after analyze returns, so an exception from analyze leaves
            // run before the future is completed.
            callbackDispatcher2.analyze(result);
            operation.set(null);
        } else {
            operation.setException(new OperationCanceledException("ImageAnalysis is detached"));
        }
    }
}
