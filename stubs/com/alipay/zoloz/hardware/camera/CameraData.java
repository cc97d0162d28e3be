// Stand-in for the camera frame of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It holds one preview frame as the camera gave it (NV21 colour data) and its size.
package com.alipay.zoloz.hardware.camera;

import java.nio.ByteBuffer;

public class CameraData {
    public final ByteBuffer rgbData;
    public final int width;
    public final int height;

    public CameraData(byte[] nv21, int width, int height) {
        this.rgbData = ByteBuffer.wrap(nv21);
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getColorData() {
        return rgbData.duplicate();
    }
}
