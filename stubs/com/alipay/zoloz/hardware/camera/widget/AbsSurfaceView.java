// Stand-in for the camera surface base view of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// A SurfaceView that the camera preview is drawn on.
package com.alipay.zoloz.hardware.camera.widget;

import android.content.Context;
import android.view.SurfaceView;

public abstract class AbsSurfaceView extends SurfaceView {

    public AbsSurfaceView(Context context) {
        super(context);
    }
}
