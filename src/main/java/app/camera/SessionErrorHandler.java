package app.camera;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.PreviewConfig;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.video.VideoCapture;
import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Routes a session error by kind: 0 image analysis, 1 image capture, 2 preview, 3 the listeners of
 * a validating builder, and any other value video capture. The target must have the matching type,
 * or the cast throws ClassCastException.
 */
public final class SessionErrorHandler implements SessionConfig.ErrorListener {
    public final int kind;
    public final Object target;

    public SessionErrorHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.camera.core.impl.SessionConfig.ErrorListener
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        ImageAnalysis imageAnalysis;
        switch (this.kind) {
            case 0:
                int i = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST;
                imageAnalysis = (ImageAnalysis) this.target;
                // With no bound camera there is nothing to rebuild, so the error is dropped.
                if (imageAnalysis.getCamera() != null) {
                    // Throws if not called on the main thread.
                    Threads.checkMainThread();
                    // Each old resource is closed and its field cleared, so a second error in a
                    // row finds null and does not close it again.
                    SessionConfig.CloseableErrorListener closeableErrorListener = imageAnalysis.v;
                    if (closeableErrorListener != null) {
                        closeableErrorListener.close();
                        imageAnalysis.v = null;
                    }
                    DeferrableSurface deferrableSurface = imageAnalysis.u;
                    if (deferrableSurface != null) {
                        deferrableSurface.close();
                        imageAnalysis.u = null;
                    }
                    imageAnalysis.q.c();
                    imageAnalysis.b();
                    // The attached stream spec must be non-null; checkNotNull throws
                    // NullPointerException otherwise.
                    imageAnalysis.t = imageAnalysis.l((ImageAnalysisConfig) imageAnalysis.getCurrentConfig(), Preconditions.checkNotNull(imageAnalysis.getAttachedStreamSpec()));

                    ArrayList<SessionConfig> analysisConfigs = new ArrayList<>(1);
                    analysisConfigs.add(Objects.requireNonNull(imageAnalysis.t.build()));
                    imageAnalysis.k(Collections.unmodifiableList(analysisConfigs));
                    imageAnalysis.f();
                    return;
                }
                return;
            case 1:
                int i2 = ImageCapture.ERROR_UNKNOWN;
                ImageCapture imageCapture = (ImageCapture) this.target;
                if (imageCapture.getCamera() != null) {
                    // The pause and resume calls on y bracket the whole rebuild, so resume runs
                    // only after f() returns.
                    imageCapture.y.pause();
                    imageCapture.l(true);

                    imageCapture.w = imageCapture.m(imageCapture.b(), (ImageCaptureConfig) imageCapture.getCurrentConfig(), Preconditions.checkNotNull(imageCapture.getAttachedStreamSpec()));

                    ArrayList<SessionConfig> captureConfigs = new ArrayList<>(1);
                    captureConfigs.add(Objects.requireNonNull(imageCapture.w.build()));
                    imageCapture.k(Collections.unmodifiableList(captureConfigs));
                    imageCapture.f();
                    imageCapture.y.resume();
                    return;
                }
                return;
            case 2:
                Preview.Defaults defaults = Preview.DEFAULT_CONFIG;
                Preview preview = (Preview) this.target;
                if (preview.getCamera() != null) {
                    preview.n((PreviewConfig) preview.getCurrentConfig(), preview.getAttachedStreamSpec());
                    preview.f();
                    return;
                }
                return;
            case 3:
                // Every listener gets the same config and error, in list order; a listener that
                // throws stops the ones after it.
                for (SessionConfig.ErrorListener errorListener : (ArrayList<SessionConfig.ErrorListener>) ((SessionConfig.ValidatingBuilder) this.target).m) {
                    errorListener.onError(sessionConfig, sessionError);
                }
                return;
            default:
                // Unlike the other kinds, this branch does not check for a bound camera before
                // calling s().
                VideoCapture.Defaults defaults2 = VideoCapture.E;
                ((VideoCapture) this.target).s();
                return;
        }
    }
}
