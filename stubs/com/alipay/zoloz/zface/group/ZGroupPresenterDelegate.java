// Stand-in for the group presenter contract of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// What a step presenter may ask of the group presenter: plain frame processing, the capture video, and records.
package com.alipay.zoloz.zface.group;

import com.alipay.zoloz.hardware.camera.CameraData;
import com.alipay.zoloz.toyger.algorithm.TGFrame;
import com.alipay.zoloz.video.PhotinusEmulator;

import java.util.HashMap;

public interface ZGroupPresenterDelegate {
    void commonProcessImage(CameraData cameraData, TGFrame tgFrame);

    PhotinusEmulator getPhotinusEmulator();

    void initEmulator(boolean videoOnly);

    void discardVideo();

    void record(String type, HashMap<String, String> extParams);
}
