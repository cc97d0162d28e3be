// Stand-in for the algorithm frame of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It holds the frame data handed to the liveness algorithm, with its size; the algorithm itself is not here.
package com.alipay.zoloz.toyger.algorithm;

public class TGFrame {
    public byte[] data;
    public int width;
    public int height;

    public TGFrame(byte[] data, int width, int height) {
        this.data = data;
        this.width = width;
        this.height = height;
    }
}
