/*
 * Runnable that hands one stored transformation info value to a SurfaceRequest transformation
 * listener each time it runs, so the update can be delivered on whichever executor runs it.
 */
package app.camera;

import android.util.Range;

import androidx.camera.core.SurfaceRequest;

public final class TransformationUpdateRunnable implements Runnable {
    public final SurfaceRequest.TransformationInfo info;
    public final SurfaceRequest.TransformationInfoListener listener;
    public final int mode;

    public TransformationUpdateRunnable(SurfaceRequest.TransformationInfoListener transformationInfoListener, SurfaceRequest.TransformationInfo transformationInfo, int i) {
        this.mode = i;
        this.listener = transformationInfoListener;
        this.info = transformationInfo;
    }

    @Override
    public final void run() {
        // Both mode branches call the listener with the same stored info, so mode does not change
        // what is delivered.
        switch (this.mode) {
            case 0:
                Range<Integer> range = SurfaceRequest.FRAME_RATE_RANGE_UNSPECIFIED;
                this.listener.onTransformationInfoUpdate(this.info);
                return;
            default:
                Range<Integer> range2 = SurfaceRequest.FRAME_RATE_RANGE_UNSPECIFIED;
                this.listener.onTransformationInfoUpdate(this.info);
                return;
        }
    }
}
