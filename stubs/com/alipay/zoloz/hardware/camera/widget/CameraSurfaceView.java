// Stand-in for the camera surface view of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// The SurfaceView that shows the front camera's preview.
package com.alipay.zoloz.hardware.camera.widget;

import android.content.Context;

public class CameraSurfaceView extends AbsSurfaceView {

    public CameraSurfaceView(Context context) {
        super(context);
    }
}
