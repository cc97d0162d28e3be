// Stand-in for the video frame of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It holds one NV21 frame for the capture video, what kind of frame it is (subType), whether it came from the
// camera, and its meta data.
package com.alipay.zoloz.toyger.photinus;

public class Frame {
    public final byte[] data;
    public String subType;
    public final boolean fromCamera;
    public final FrameMetadata metadata;

    public Frame(byte[] data) {
        this(data, null, true);
    }

    public Frame(byte[] data, String subType) {
        this(data, subType, true);
    }

    public Frame(byte[] data, String subType, boolean fromCamera) {
        this.data = data;
        this.subType = subType;
        this.fromCamera = fromCamera;
        this.metadata = new FrameMetadata();
    }

    public Frame(byte[] data, FrameMetadata metadata) {
        this.data = data;
        this.subType = "camera";
        this.fromCamera = true;
        this.metadata = metadata != null ? metadata : new FrameMetadata();
    }
}
