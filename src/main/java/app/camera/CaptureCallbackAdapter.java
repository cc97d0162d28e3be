/*
 * Adapts camera capture callbacks to one of several targets, chosen by the integer mode given at
 * construction. Mode 0 stores each completed result's metadata in a metadata image reader, keyed
 * by timestamp and guarded by the reader's lock. Mode 2 passes each completed result to the
 * repeating capture callbacks of every use case the target holds, tagged with that use case's
 * bundle. Mode 1 posts capture-start and progress events to the main thread, and every other mode
 * or event goes to the base callback.
 */
package app.camera;

import androidx.camera.core.MetadataImageReader;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.internal.CameraCaptureResultImageInfo;
import androidx.camera.core.streamsharing.VirtualCameraCaptureResult;

import java.util.Set;

public final class CaptureCallbackAdapter extends CameraCaptureCallback {
    /**
     * The target is cast according to mode, so a mode paired with the wrong target type throws
     * ClassCastException.
     */
    public final Object target;
    public final int mode;

    public CaptureCallbackAdapter(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void onCaptureCompleted(int i, CameraCaptureResult cameraCaptureResult) {
        switch (this.mode) {
            case 0:
                super.onCaptureCompleted(i, cameraCaptureResult);
                MetadataImageReader metadataImageReader = (MetadataImageReader) this.target;
                // The result is stored and d() is called only while the reader's e flag is false,
                // and the check and the update both run under lock a.
                synchronized (metadataImageReader.a) {
                    if (!metadataImageReader.e) {
                        metadataImageReader.i.put(cameraCaptureResult.getTimestamp(), new CameraCaptureResultImageInfo(cameraCaptureResult));
                        metadataImageReader.d();
                    }
                }
                return;
            case 2:
                super.onCaptureCompleted(i, cameraCaptureResult);
                for (UseCase sessionConfig : (Set<UseCase>) ((androidx.camera.core.streamsharing.e_2) this.target).b) {
                    SessionConfig sessionConfig2 = sessionConfig.getSessionConfig();
                    for (CameraCaptureCallback onCaptureCompleted : sessionConfig2.getRepeatingCameraCaptureCallbacks()) {
                        // A new wrapper is built for each callback, pairing this use case's
                        // repeating tag bundle with the same shared result.
                        onCaptureCompleted.onCaptureCompleted(i, new VirtualCameraCaptureResult(sessionConfig2.getRepeatingCaptureConfig().getTagBundle(), cameraCaptureResult));
                    }
                }
                return;
            default:
                super.onCaptureCompleted(i, cameraCaptureResult);
                return;
        }
    }

    @Override
    public void onCaptureProcessProgressed(int i, int i2) {
        switch (this.mode) {
            case 1:
                // Only the progress value, the second argument, is passed on, and it reaches the
                // runnable on the main thread.
                CameraXExecutors.mainThreadExecutor().execute(new androidx.camera.core.imagecapture.l_2(this, i2, 0));
                return;
            default:
                super.onCaptureProcessProgressed(i, i2);
                return;
        }
    }

    @Override
    public void onCaptureStarted(int i) {
        switch (this.mode) {
            case 1:
                CameraXExecutors.mainThreadExecutor().execute(new androidx.camera.core.imagecapture.k_2(this, 2));
                return;
            default:
                super.onCaptureStarted(i);
                return;
        }
    }
}
