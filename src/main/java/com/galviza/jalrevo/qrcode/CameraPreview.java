/*
 * A SurfaceView that shows a legacy android.hardware.Camera preview for QR scanning. setCamera
 * picks the supported preview size closest to the screen, records it in a CameraConfigManager and
 * registers this view for surface callbacks. Once the surface changes, the preview is stopped and
 * then restarted in a posted Runnable. Autofocus then loops through autoFocusCallback and
 * autoFocusRunnable for as long as previewing and surfaceReady stay true. onMeasure stretches the
 * view to the preview's aspect ratio.
 */
package com.galviza.jalrevo.qrcode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import qrscanner.CameraConfigManager;
import qrscanner.DisplayUtils;

import java.util.Collection;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Set by surfaceCreated and surfaceChanged, cleared by surfaceDestroyed; the autofocus
     * runnable checks it before focusing.
     */
    public boolean surfaceReady = false;

    public CameraConfigManager configManager;

    public Camera camera;

    /**
     * Starts true, so setCamera only requests a layout and the preview first starts from
     * surfaceChanged.
     */
    public boolean previewing = true;

    public Runnable autoFocusRunnable = new Runnable() {

        @Override
        public void run() {
            // A run still pending after stopPreview or surface loss does nothing, because those
            // clear the flags it checks.
            if (camera != null && previewing && surfaceReady) {
                try {
                    camera.autoFocus(autoFocusCallback);
                } catch (Exception e) {
                    Log.e("CameraPreview", e.getMessage());
                }
            }
        }
    };

    public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Each result schedules the next focus attempt: 2000 ms after a success, 500 ms after
            // a failure. The loop only ends when the runnable's checks fail or stopPreview removes
            // it.
            if (success) {
                // 成功
                postDelayed(autoFocusRunnable, 2000);
            } else {
                postDelayed(autoFocusRunnable, 500);
            }
        }
    };

    public CameraPreview(Context context) {
        super(context);
    }

    /**
     * Needs both the camera feature and the autofocus feature.
     */
    public final boolean hasAutoFocus() {
        PackageManager pm = getContext().getPackageManager();
        if (pm != null) {
            if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                if (pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_AUTOFOCUS)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void startPreview() {
        if (camera != null) {
            try {
                // The order is: set previewing, attach the surface, apply parameters, start, then
                // run the first autoFocus that begins the loop. Exceptions are logged, not
                // rethrown.
                previewing = true;
                camera.setPreviewDisplay(getHolder());
                configManager.applyCameraParameters(camera);
                camera.startPreview();
                if (hasAutoFocus()) {
                    camera.autoFocus(autoFocusCallback);
                }
            } catch (Exception e) {
                Log.e("CameraPreview", e.toString(), e);
            }
        }
    }

    public void stopPreview() {
        if (camera != null) {
            try {
                // Removes the pending focus run and clears previewing before cancelling autofocus,
                // so no new cycle starts. The one-shot frame callback is cleared before stopping.
                removeCallbacks(autoFocusRunnable);
                previewing = false;
                if (hasAutoFocus()) {
                    camera.cancelAutoFocus();
                }
                camera.setOneShotPreviewCallback(null);
                camera.stopPreview();
            } catch (Exception e) {
                Log.e("CameraPreview", e.toString(), e);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Without a known preview size the view keeps its default measured size.
        if (configManager != null && configManager.previewSizeOnScreen != null) {
            int previewSizeX = configManager.previewSizeOnScreen.x;
            int previewSizeY = configManager.previewSizeOnScreen.y;

            // The view grows on one side to match the preview ratio. For example, a 1000x2000
            // surface (0.5) and a 720x1280 preview (0.5625) take the first branch: width = 2000 /
            // 1.778 + 0.5, giving 1125.
            float ratioSurface = width * 1.0f / height;
            float ratioPreview = previewSizeX * 1.0f / previewSizeY;

            if (ratioSurface < ratioPreview) {
                width = (int) (height / (previewSizeY * 1.0f / previewSizeX) + 0.5f);
            } else {
                // A 1080x1800 surface (0.6) takes this branch: height = 1080 / 0.5625 + 0.5,
                // giving 1920.
                height = (int) (width / ratioPreview + 0.5f);
            }
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        if (this.camera != null) {
            configManager = new CameraConfigManager(getContext());
            Camera.Parameters parameters = this.camera.getParameters();
            // Only FOCUS_MODE_AUTO is sought; focusMode stays null when the list is null or lacks
            // it.
            Collection<String> supportedFocusModes = this.camera.getParameters().getSupportedFocusModes();
            String[] focusModes = {Camera.Parameters.FOCUS_MODE_AUTO};
            String focusMode = null;
            if (supportedFocusModes != null) {
                for (String mode : focusModes) {
                    if (supportedFocusModes.contains(mode)) {
                        focusMode = mode;
                        break;
                    }
                }
            }
            if (focusMode != null) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }

            configManager.screenResolution = DisplayUtils.getScreenResolution(configManager.context);
            Point screenResolutionForCamera = new Point();
            screenResolutionForCamera.x = configManager.screenResolution.x;
            screenResolutionForCamera.y = configManager.screenResolution.y;
            Point currentScreen = DisplayUtils.getScreenResolution(configManager.context);
            // Orientation is inferred from the current screen size: wider than tall means
            // landscape.
            boolean isLandscape = currentScreen.x > currentScreen.y;
            // camera sizes are landscape, so swap the screen size in portrait
            if (!isLandscape) {
                screenResolutionForCamera.x = configManager.screenResolution.y;
                screenResolutionForCamera.y = configManager.screenResolution.x;
            }

            // pick the preview size closest to the screen size
            Point bestPreviewSize = null;
            int bestWidth = 0;
            int bestHeight = 0;
            int minDiff = Integer.MAX_VALUE;
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                // The distance is the sum of the width and height gaps. With a 1920x1080 target, a
                // 1280x720 size scores 640 + 360 = 1000, and an exact match scores 0 and ends the
                // search. On ties, the earlier size wins because the test is strict.
                int diff = Math.abs(size.width - screenResolutionForCamera.x)
                        + Math.abs(size.height - screenResolutionForCamera.y);
                if (diff == 0) {
                    bestHeight = size.height;
                    bestWidth = size.width;
                    break;
                }
                if (diff < minDiff) {
                    bestHeight = size.height;
                    bestWidth = size.width;
                    minDiff = diff;
                }
            }
            if (bestWidth > 0 && bestHeight > 0) {
                bestPreviewSize = new Point(bestWidth, bestHeight);
            }
            if (bestPreviewSize == null) {
                // Used only when no size was chosen; each side is rounded down to a multiple of 8,
                // for example 1084 becomes 1080.
                bestPreviewSize = new Point(screenResolutionForCamera.x >> 3 << 3,
                        screenResolutionForCamera.y >> 3 << 3);
            }
            configManager.cameraResolution = bestPreviewSize;
            // In portrait the chosen camera size is swapped back, so onMeasure compares it with
            // the view's portrait ratio.
            if (!isLandscape) {
                configManager.previewSizeOnScreen = new Point(configManager.cameraResolution.y,
                        configManager.cameraResolution.x);
            } else {
                configManager.previewSizeOnScreen = bestPreviewSize;
            }

            getHolder().addCallback(this);
            // If previewing is false, the preview starts right away instead of waiting for
            // surfaceChanged.
            if (previewing) {
                requestLayout();
            } else {
                startPreview();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int arg1, int arg2, int arg3) {
        if (holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        // The preview is stopped first, then restarted in a posted Runnable so the restart runs
        // after this callback returns.
        stopPreview();
        surfaceReady = true;
        post(new Runnable() {

            @Override
            public void run() {
                startPreview();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Readiness is cleared before stopping, so any autofocus run already queued does nothing.
        surfaceReady = false;
        stopPreview();
    }

    public static final int defaultValue = 0;

}
