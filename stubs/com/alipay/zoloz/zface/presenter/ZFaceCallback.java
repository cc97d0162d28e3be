// Stand-in for the capture screen contract of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// What the presenter tells the capture screen: frame states, events, the page colour, the end of capture, and the
// outcome (an upload answer, or that no verification could be made).
package com.alipay.zoloz.zface.presenter;

import com.alipay.mobile.security.bio.service.BioUploadResult;
import com.alipay.zoloz.zface.beans.FrameStateData;

import java.util.Map;

public interface ZFaceCallback {
    void onFrameStateUpdate(FrameStateData frameStateData);

    void onEvent(int topic, Map<String, Object> result);

    void changePageColor(String color);

    void onFrameComplete(boolean moreFrames);

    void onUploadResult(BioUploadResult result);

    void onVerifyUnavailable(String reason);

    String getCurrentActionName();
}
