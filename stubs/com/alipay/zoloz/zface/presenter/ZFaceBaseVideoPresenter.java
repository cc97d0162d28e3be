// Stand-in for the video capture presenter base of the vendor face-liveness SDK (com.alipay.zoloz), which no registry serves.
// A capture presenter that also records the capture video (PhotinusEmulator); once the frames are in, it closes
// the video so the emulator can report its files.
package com.alipay.zoloz.zface.presenter;

import com.alipay.zoloz.hardware.camera.widget.AbsSurfaceView;
import com.alipay.zoloz.video.PhotinusEmulator;

public abstract class ZFaceBaseVideoPresenter extends ZFaceBasePresenter {

    protected PhotinusEmulator mPhotinusEmulator;

    public ZFaceBaseVideoPresenter(ZFaceCallback callback, String appTag, AbsSurfaceView surfaceView) {
        super(callback, appTag, surfaceView);
    }

    /** Closes the capture video; the emulator then tells its listeners that the files are ready (or not). */
    protected void takePictureTogetExfAndtoCompleteVideo() {
        PhotinusEmulator emulator = mPhotinusEmulator;
        if (emulator == null) {
            return;
        }
        if (emulator.getCurrentState() == PhotinusEmulator.State.AWAITING_FRAMES) {
            emulator.setCurrentState(PhotinusEmulator.State.AWAITING_COMPLETION);
        }
        emulator.complete();
    }
}
