// Stand-in for the action presenter contract of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// A presenter of one liveness step takes the capture's events and camera frames while its step runs.
package com.alipay.zoloz.zface.group;

import com.alipay.zoloz.hardware.camera.CameraData;
import com.alipay.zoloz.toyger.algorithm.TGFrame;

import java.util.Map;

public interface ZFaceActionPresenter {
    void handleEvent(int event, Map<String, Object> params);

    void processImage(CameraData data, TGFrame frame);
}
