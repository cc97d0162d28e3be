// Stand-in for the face attributes of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It holds the kind of face capture a frame is (for example "Pano").
package com.alipay.zoloz.toyger.face;

public class ToygerFaceAttr {
    public String type;
}
