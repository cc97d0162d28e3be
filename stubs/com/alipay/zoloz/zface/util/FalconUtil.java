// Stand-in for the camera settings helper of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// For the capture video it shifts the camera's exposure compensation to a random step in the supported range and
// puts the original back afterwards; it reads which extra frames the capture's ext map asks for, and describes the
// camera's current settings as frame meta data.
package com.alipay.zoloz.zface.util;

import android.hardware.Camera;

import com.alipay.zoloz.toyger.photinus.FrameMetadata;

import java.security.SecureRandom;
import java.util.Map;

public final class FalconUtil {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static Integer originalExposure;
    private static FrameMetadata current = new FrameMetadata();

    private FalconUtil() {
    }

    public static synchronized Camera.Parameters setRandomCameraParams(Camera.Parameters parameters) {
        if (originalExposure == null) {
            originalExposure = parameters.getExposureCompensation();
        }
        int min = parameters.getMinExposureCompensation();
        int max = parameters.getMaxExposureCompensation();
        if (max > min) {
            parameters.setExposureCompensation(min + RANDOM.nextInt(max - min + 1));
        }
        current = describe(parameters);
        return parameters;
    }

    public static synchronized Camera.Parameters resetOriginCameraParams(Camera.Parameters parameters) {
        if (originalExposure != null) {
            parameters.setExposureCompensation(originalExposure);
            originalExposure = null;
        }
        current = describe(parameters);
        return parameters;
    }

    public static boolean needCollectScreen(Map<String, Object> extMap) {
        return flag(extMap, "collectScreen");
    }

    public static boolean needCollectCameraFrame(Map<String, Object> extMap) {
        return flag(extMap, "collectCameraFrame");
    }

    public static synchronized FrameMetadata getCurrentCameraParam() {
        FrameMetadata copy = new FrameMetadata();
        copy.cameraHorizontalViewAngle = current.cameraHorizontalViewAngle;
        copy.cameraVerticalViewAngle = current.cameraVerticalViewAngle;
        copy.exifFocalLength = current.exifFocalLength;
        return copy;
    }

    private static FrameMetadata describe(Camera.Parameters parameters) {
        FrameMetadata metadata = new FrameMetadata();
        metadata.cameraHorizontalViewAngle = (double) parameters.getHorizontalViewAngle();
        metadata.cameraVerticalViewAngle = (double) parameters.getVerticalViewAngle();
        metadata.exifFocalLength = (double) parameters.getFocalLength();
        return metadata;
    }

    private static boolean flag(Map<String, Object> extMap, String key) {
        Object value = extMap == null ? null : extMap.get(key);
        return value instanceof Boolean ? (Boolean) value : value != null && "true".equalsIgnoreCase(String.valueOf(value));
    }
}
