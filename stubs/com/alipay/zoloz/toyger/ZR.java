// Stand-in for the resource id holder of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// The SDK's layouts are not in this build, so activity_multiaction is 0 ("no layout"); ZFaceActivity then builds its
// own camera view.
package com.alipay.zoloz.toyger;

public final class ZR {

    private ZR() {
    }

    public static final class layout {
        public static final int activity_multiaction = 0;

        private layout() {
        }
    }
}
