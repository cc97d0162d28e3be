// Stand-in for ML Kit face detection (com.google.mlkit:face-detection): the detector client.
// Faces are found with the platform's android.media.FaceDetector, which gives the eye midpoint, the
// eye distance and the head pose; the bounding box and eye landmarks are derived from those. Eye and
// smile probabilities and the mouth landmarks are not computed and stay null. A frame the platform
// detector cannot read gives an empty list.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FaceDetector implements OptionalModuleApi {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int MAX_FACES = 5;
    private static final int FAST_MAX_SIDE = 480;

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    public Task<List<Face>> process(InputImage image) {
        return Tasks.call(EXECUTOR, () -> detect(image));
    }

    /**
     * The platform detector ships with the system, so no optional module has to be installed.
     */
    @Override
    public Feature[] getOptionalFeatures() {
        return new Feature[0];
    }

    /**
     * The platform detector is made anew for each frame, so nothing is held between calls to free.
     */
    public void close() {
    }

    private List<Face> detect(InputImage image) {
        List<Face> result = new ArrayList<>();
        Bitmap source = toBitmap(image);
        if (source == null) {
            return result;
        }
        Bitmap upright = rotate(source, image.getRotationDegrees());
        float scale = 1f;
        int maxSide = Math.max(upright.getWidth(), upright.getHeight());
        if (options.getPerformanceMode() == FaceDetectorOptions.PERFORMANCE_MODE_FAST && maxSide > FAST_MAX_SIDE) {
            scale = FAST_MAX_SIDE / (float) maxSide;
        }
        // The platform detector needs an RGB_565 bitmap of even width.
        int width = Math.round(upright.getWidth() * scale) & ~1;
        int height = Math.round(upright.getHeight() * scale);
        if (width < 2 || height < 2) {
            return result;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(upright, width, height, true);
        Bitmap rgb565 = scaled.getConfig() == Bitmap.Config.RGB_565 ? scaled : scaled.copy(Bitmap.Config.RGB_565, false);
        if (rgb565 == null) {
            return result;
        }
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(width, height, MAX_FACES).findFaces(rgb565, found);
        float back = 1f / scale;
        for (int i = 0; i < count; i++) {
            android.media.FaceDetector.Face platformFace = found[i];
            if (platformFace == null || platformFace.confidence() < android.media.FaceDetector.Face.CONFIDENCE_THRESHOLD) {
                continue;
            }
            PointF mid = new PointF();
            platformFace.getMidPoint(mid);
            float cx = mid.x * back;
            float cy = mid.y * back;
            float eyes = platformFace.eyesDistance() * back;
            // The box spans one eye distance to each side of the eyes, from just above them to
            // below the mouth.
            Rect box = new Rect(Math.round(cx - eyes), Math.round(cy - eyes),
                    Math.round(cx + eyes), Math.round(cy + eyes * 1.6f));
            Map<Integer, FaceLandmark> landmarks = new HashMap<>();
            if (options.getLandmarkMode() == FaceDetectorOptions.LANDMARK_MODE_ALL) {
                // The subject's left eye is on the right side of an unmirrored image.
                landmarks.put(FaceLandmark.LEFT_EYE, new FaceLandmark(FaceLandmark.LEFT_EYE, new PointF(cx + eyes / 2f, cy)));
                landmarks.put(FaceLandmark.RIGHT_EYE, new FaceLandmark(FaceLandmark.RIGHT_EYE, new PointF(cx - eyes / 2f, cy)));
            }
            result.add(new Face(box,
                    platformFace.pose(android.media.FaceDetector.Face.EULER_X),
                    platformFace.pose(android.media.FaceDetector.Face.EULER_Y),
                    platformFace.pose(android.media.FaceDetector.Face.EULER_Z),
                    null, null, null, landmarks));
        }
        return result;
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static Bitmap toBitmap(InputImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] nv21;
        switch (image.getFormat()) {
            case InputImage.IMAGE_FORMAT_BITMAP:
                return image.getBitmapInternal();
            case InputImage.IMAGE_FORMAT_YUV_420_888:
                Image media = image.getMediaImage();
                if (media == null) {
                    return null;
                }
                nv21 = yuv420ToNv21(media);
                break;
            case InputImage.IMAGE_FORMAT_NV21:
                nv21 = bytesOf(image.getByteBuffer());
                break;
            case InputImage.IMAGE_FORMAT_YV12:
                nv21 = yv12ToNv21(bytesOf(image.getByteBuffer()), width, height);
                break;
            default:
                return null;
        }
        if (nv21 == null || nv21.length < width * height * 3 / 2) {
            return null;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, jpeg);
        byte[] bytes = jpeg.toByteArray();
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
    }

    private static byte[] bytesOf(ByteBuffer buffer) {
        if (buffer == null) {
            return null;
        }
        ByteBuffer copy = buffer.duplicate();
        copy.rewind();
        byte[] bytes = new byte[copy.remaining()];
        copy.get(bytes);
        return bytes;
    }

    private static byte[] yv12ToNv21(byte[] yv12, int width, int height) {
        if (yv12 == null) {
            return null;
        }
        int ySize = width * height;
        int chroma = ySize / 4;
        if (yv12.length < ySize + 2 * chroma) {
            return null;
        }
        byte[] nv21 = new byte[ySize + 2 * chroma];
        System.arraycopy(yv12, 0, nv21, 0, ySize);
        for (int i = 0; i < chroma; i++) {
            nv21[ySize + 2 * i] = yv12[ySize + i];
            nv21[ySize + 2 * i + 1] = yv12[ySize + chroma + i];
        }
        return nv21;
    }

    private static byte[] yuv420ToNv21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        byte[] nv21 = new byte[width * height * 3 / 2];
        copyPlane(planes[0], width, height, nv21, 0, 1);
        // NV21 interleaves V then U at half resolution.
        copyPlane(planes[2], width / 2, height / 2, nv21, width * height, 2);
        copyPlane(planes[1], width / 2, height / 2, nv21, width * height + 1, 2);
        return nv21;
    }

    private static void copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int outStep) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int limit = buffer.limit();
        int pos = offset;
        for (int row = 0; row < height; row++) {
            int rowStart = row * rowStride;
            for (int col = 0; col < width; col++) {
                int index = rowStart + col * pixelStride;
                if (index < limit && pos < out.length) {
                    out[pos] = buffer.get(index);
                }
                pos += outStep;
            }
        }
    }
}
