// Stand-in for the face info of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It holds one captured frame and the attributes the liveness algorithm gave it.
package com.alipay.zoloz.toyger.face;

import com.alipay.zoloz.toyger.algorithm.TGFrame;

public class ToygerFaceInfo {
    public TGFrame frame;
    public Object attr;
}
