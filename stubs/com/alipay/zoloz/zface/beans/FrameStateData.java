// Stand-in for the frame state bean of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It holds what the capture knows about the current frame: whether a face is in it and the prompt for the user.
package com.alipay.zoloz.zface.beans;

public class FrameStateData {
    public final boolean hasFace;
    public final String message;

    public FrameStateData(boolean hasFace, String message) {
        this.hasFace = hasFace;
        this.message = message;
    }
}
