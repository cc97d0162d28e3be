// Hands the app's ImageCaptureControl calls on to the served ImageCapture, whose flash lock and
// still-capture members are visible only inside this package.
package androidx.camera.core;

import androidx.camera.core.impl.CaptureConfig;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.List;

public final class ImageCaptureAccess {

    private ImageCaptureAccess() {
    }

    public static void lockFlashMode(ImageCapture imageCapture) {
        imageCapture.lockFlashMode();
    }

    public static void unlockFlashMode(ImageCapture imageCapture) {
        imageCapture.unlockFlashMode();
    }

    public static ListenableFuture<Void> submitStillCaptureRequest(ImageCapture imageCapture,
            List<CaptureConfig> captureConfigs) {
        return imageCapture.submitStillCaptureRequest(captureConfigs);
    }
}
