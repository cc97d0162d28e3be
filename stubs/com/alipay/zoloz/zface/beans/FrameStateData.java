// Stand-in for the frame state bean of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It holds what the capture knows about the current frame: the prompt for the user.
package com.alipay.zoloz.zface.beans;

public class FrameStateData {
    public final String message;

    public FrameStateData(String message) {
        this.message = message;
    }
}
