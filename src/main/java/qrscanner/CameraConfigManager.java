package qrscanner;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

/**
 * The QR camera's sizes, worked out by CameraPreview: the screen resolution, the camera preview
 * size chosen for it and that preview's size as shown on screen (swapped in portrait).
 */
public final class CameraConfigManager {
    public final Context context;
    public Point screenResolution;
    public Point cameraResolution;
    public Point previewSizeOnScreen;

    public CameraConfigManager(Context context) {
        this.context = context;
    }

    /**
     * Sets the chosen preview size (and auto focus where the camera has it) on [camera]; in
     * portrait the preview is turned upright.
     */
    public void applyCameraParameters(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        if (cameraResolution != null) {
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        camera.setParameters(parameters);
        if (screenResolution != null && screenResolution.x < screenResolution.y) {
            camera.setDisplayOrientation(90);
        }
    }
}
