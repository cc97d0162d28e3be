package app.caltabex;

import app.callback.DismissDispatcher;

import android.app.Activity;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.processing.SurfaceEdge;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.impl.VideoCaptureConfig;
import androidx.work.WorkRequest;
import androidx.work.impl.OperationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;

import com.galviza.jalrevo.core.dialog.ShareDialog;
import com.galviza.jalrevo.core.web.JsInterface;
import com.galviza.jalrevo.util.ActivityUtils;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;

/**
 * Runnable whose meaning is chosen by mode. The five Object slots are cast to different types in
 * each branch of run(), so a caller must pass the types that mode expects or run() throws
 * ClassCastException.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Parameter order is second before first, unlike the field order; callers must match this
     * order.
     */
    public MultiTaskRunnable(Object second, Object first, Object third, Object fourth, Object fifth, int mode) {
        this.mode = mode;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Always builds mode 2, which takes the default branch and hands the five values on to
     * WorkerUpdater.a in this same order.
     */
    public MultiTaskRunnable(WorkManagerImpl workManagerImpl, String name, OperationImpl operationImpl,
                             Function0 callback, WorkRequest workRequest) {
        this.mode = 2;
        this.first = workManagerImpl;
        this.second = name;
        this.third = operationImpl;
        this.fourth = callback;
        this.fifth = workRequest;
    }

    // mode 0: H5 share dialog, 1: video surface request, otherwise: work request update
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HashSet hashSet = JsInterface.allowedHosts;
                Activity topActivity = ActivityUtils.getTopActivity();
                // The dialog is only shown while the top activity's local class name still equals
                // second; if another screen came on top in the meantime, nothing happens.
                if (topActivity != null && ((String) this.second).equals(topActivity.getLocalClassName())) {
                    ShareDialog shareDialog = new ShareDialog(topActivity);
                    // first must hold a decimal integer string, or Integer.parseInt throws
                    // NumberFormatException.
                    shareDialog.setH5ShareText(Integer.parseInt((String) this.first), (String) this.third, (String) this.fourth);
                    shareDialog.setOnDismissListener(new DismissDispatcher((Activity) this.fifth, 10));
                    shareDialog.show();
                    return;
                }
                return;
            case 1:
                VideoCapture.Defaults defaults = VideoCapture.E;
                VideoCapture videoCapture = (VideoCapture) this.second;
                CameraInternal cameraInternal = videoCapture.getCamera();
                CameraInternal cameraInternal2 = (CameraInternal) this.third;
                // Reference comparison: if the use case is now bound to another camera, or to
                // none, the surface request is not created and the output is not notified.
                if (cameraInternal2 == cameraInternal) {
                    SurfaceEdge surfaceEdge = (SurfaceEdge) this.first;
                    videoCapture.v = surfaceEdge.createSurfaceRequest(cameraInternal2);
                    ((VideoCaptureConfig) this.fourth).getVideoOutput().onSurfaceRequested(videoCapture.v, (Timebase) this.fifth);
                    videoCapture.u();
                    return;
                }
                return;
            default:
                WorkerUpdater.a((WorkManagerImpl) this.first, (String) this.second, (OperationImpl) this.third, (Function0) this.fourth, (WorkRequest) this.fifth);
                return;
        }
    }
}
