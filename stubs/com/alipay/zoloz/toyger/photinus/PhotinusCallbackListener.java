// Stand-in for the capture video listener of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// It hears when camera settings should be locked, the encoder's messages, and when the video files are ready
// (null when they could not be made).
package com.alipay.zoloz.toyger.photinus;

import android.net.Uri;

public interface PhotinusCallbackListener {
    void onLockCameraParameterRequest();

    void onEncoderMsgReport(String message);

    void onFilesReady(Uri uri);
}
