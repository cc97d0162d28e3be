// Stand-in for the camera driver of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It opens the front camera (android.hardware.Camera) on a surface, sizes the preview, and hands each NV21 preview
// frame to its frame listener as it is, so the caller gets the frames the camera gives.
package com.alipay.zoloz.hardware.camera.impl;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.alipay.zoloz.hardware.camera.CameraData;

import java.io.IOException;
import java.util.List;

public class AndroidImpl {

    public interface FrameListener {
        void onFrame(CameraData data);
    }

    private Camera camera;
    private int previewWidth;
    private int previewHeight;

    /** Opens the front camera (or the first one) on holder; false when no camera could be opened. */
    public synchronized boolean open(SurfaceHolder holder, int wantedWidth, int wantedHeight, final FrameListener listener) {
        if (camera != null) {
            return true;
        }
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                id = i;
                break;
            }
        }
        try {
            camera = Camera.open(id);
        } catch (RuntimeException e) {
            camera = null;
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width * size.height - wantedWidth * wantedHeight)
                        < Math.abs(best.width * best.height - wantedWidth * wantedHeight)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        parameters.setPreviewFormat(ImageFormat.NV21);
        camera.setParameters(parameters);
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            release();
            return false;
        }
        camera.setPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, Camera cam) {
                if (data != null && listener != null) {
                    listener.onFrame(new CameraData(data, previewWidth, previewHeight));
                }
            }
        });
        camera.startPreview();
        return true;
    }

    public synchronized Camera getCamera() {
        return camera;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public synchronized void release() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
