// Stand-in for androidx.camera:camera-mlkit-vision: an ImageAnalysis.Analyzer that runs the face
// detectors on each frame and hands their results, keyed by detector, to a consumer.
package androidx.camera.mlkit.vision;

import android.media.Image;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class MlKitAnalyzer implements ImageAnalysis.Analyzer {
    /** The analysis resolution asked of CameraX. */
    public static final Size g = new Size(640, 480);

    private final List<FaceDetector> detectors;
    private final int targetCoordinateSystem;
    private final Executor executor;
    /** Receives one Result a frame. */
    public final Consumer<Result> d;

    public MlKitAnalyzer(List<FaceDetector> detectors, int targetCoordinateSystem, Executor executor, Consumer<Result> consumer) {
        this.detectors = new ArrayList<>(detectors);
        this.targetCoordinateSystem = targetCoordinateSystem;
        this.executor = executor;
        this.d = consumer;
    }

    @Override
    public void analyze(@NonNull ImageProxy imageProxy) {
        long timestamp = imageProxy.getImageInfo().getTimestamp();
        HashMap<FaceDetector, Object> values = new HashMap<>();
        HashMap<FaceDetector, Throwable> throwables = new HashMap<>();
        Image image = imageProxy.getImage();
        if (image == null || detectors.isEmpty()) {
            imageProxy.close();
            executor.execute(() -> d.accept(new Result(values, timestamp, throwables)));
            return;
        }
        InputImage input = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
        AtomicInteger pending = new AtomicInteger(detectors.size());
        for (FaceDetector detector : detectors) {
            detector.process(input).addOnCompleteListener(executor, task -> {
                synchronized (values) {
                    if (task.isSuccessful()) {
                        values.put(detector, task.getResult());
                    } else {
                        throwables.put(detector, task.getException());
                    }
                }
                if (pending.decrementAndGet() == 0) {
                    imageProxy.close();
                    d.accept(new Result(values, timestamp, throwables));
                }
            });
        }
    }

    @NonNull
    @Override
    public Size getDefaultTargetResolution() {
        return g;
    }

    @Override
    public int getTargetCoordinateSystem() {
        return targetCoordinateSystem;
    }

    public static final class Result {
        private final Map<?, ?> values;
        private final long timestamp;
        private final Map<?, ?> throwables;

        public Result(Map<?, ?> values, long timestamp, Map<?, ?> throwables) {
            this.values = values;
            this.timestamp = timestamp;
            this.throwables = throwables;
        }
    }
}
