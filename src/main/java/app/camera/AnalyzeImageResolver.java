/*
 * Defers one image analysis to an executor and exposes its outcome through a
 * CallbackToFutureAdapter future. The constructor captures every input. When the adapter calls
 * attachCompleter, those inputs and the completer go into an AnalyzeImageTask, which settles the
 * future once it has run.
 */
package app.camera;

import android.graphics.Matrix;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.k_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

import app.callback.ProviderCompanion;

public final class AnalyzeImageResolver implements CallbackToFutureAdapter.Resolver {
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        k_2 impl = this.imageAnalysis;
        ImageProxy imageProxy = this.image;
        Matrix matrix = this.matrix;
        Rect rect = this.cropRect;
        ProviderCompanion callbackDispatcher2 = this.imageAnalyzer;
        ImageProxy imageProxy2 = this.proxy;
        Executor executor = this.executor;
        // The argument order differs from this constructor's: the task takes proxy fourth and
        // cropRect fifth, which matches its own parameter list.
        AnalyzeImageTask task = new AnalyzeImageTask(impl, imageProxy, matrix, imageProxy2, rect, callbackDispatcher2, completer);
        executor.execute(task);
        // attachCompleter returns right after queuing the task. The string only labels the future,
        // which stays pending until the task sets a value or an exception.
        return "analyzeImage";
    }

    public final k_2 imageAnalysis;
    public final ImageProxy image;
    public final Matrix matrix;
    public final Rect cropRect;
    public final ProviderCompanion imageAnalyzer;
    public final ImageProxy proxy;
    public final Executor executor;

    public AnalyzeImageResolver(k_2 impl, Executor executor, ImageProxy imageProxy, Matrix matrix, ImageProxy imageProxy2, Rect rect, ProviderCompanion callbackDispatcher2) {
        this.imageAnalysis = impl;
        this.executor = executor;
        this.image = imageProxy;
        this.matrix = matrix;
        this.proxy = imageProxy2;
        this.cropRect = rect;
        this.imageAnalyzer = callbackDispatcher2;
    }
}
