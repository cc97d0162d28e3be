// Stand-in for the image helper of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// getNV21 turns a bitmap into NV21 bytes (BT.601 video range), the format the capture video takes.
package com.alipay.zoloz.hardware.camera.utils;

import android.graphics.Bitmap;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static byte[] getNV21(int width, int height, Bitmap bitmap) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[width * height + 2 * ((width + 1) / 2) * ((height + 1) / 2)];
        int yIndex = 0;
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int c = argb[j * width + i];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[yIndex++] = (byte) clamp(y);
                if (j % 2 == 0 && i % 2 == 0 && uvIndex + 1 < yuv.length) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uvIndex++] = (byte) clamp(v);
                    yuv[uvIndex++] = (byte) clamp(u);
                }
            }
        }
        return yuv;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(255, value);
    }
}
