/*
 * One class supplies all three callbacks of a camera permission request, built with kinds 0, 1 and
 * 2. The no-argument invoke ignores kind: with the camera permission held it turns on the scan
 * view's camera once and resumes scanning, and otherwise it pauses scanning. The one-argument
 * invoke shows the fragment's camera permission dialog.
 */
package app.sendmoney.ui;

import util.CommonUtils;

import activityresult.ContactPermissionRequest;

import com.galviza.jalrevo.core.callback.Argument0Callback;
import com.galviza.jalrevo.core.callback.Argument1Callback;
import com.galviza.jalrevo.send_money.ui.fragment.QrcodeScanFragment;

public final class QrcodePermissionCallback implements Argument0Callback, Argument1Callback<ContactPermissionRequest> {
    public final int kind;
    public final QrcodeScanFragment fragment;

    public QrcodePermissionCallback(QrcodeScanFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void invoke(ContactPermissionRequest obj) {
        int i = this.kind;
        QrcodeScanFragment qrcodeScanFragment = this.fragment;
        switch (i) {
            case 1:
                ContactPermissionRequest contactPermissionRequest = obj;
                // The first flag is true only on the first kind-1 call: retryCount 0 gives true
                // and becomes 1, and every later call passes false.
                qrcodeScanFragment.showCameraPermissionDialog(qrcodeScanFragment.retryCount == 0, contactPermissionRequest);
                qrcodeScanFragment.retryCount++;
                return;
            default:
                // Every kind except 1 passes false and leaves retryCount unchanged.
                qrcodeScanFragment.showCameraPermissionDialog(false, obj);
                return;
        }
    }

    @Override
    public void invoke() {
        QrcodeScanFragment qrcodeScanFragment = this.fragment;
        if (CommonUtils.hasAllPermissions(qrcodeScanFragment.requireActivity(), "android.permission.CAMERA")) {
            // cameraReady makes setCamera(true) run only while the flag is false; a null scanView
            // leaves the flag false so a later call can still enable the camera.
            if (!qrcodeScanFragment.cameraReady && qrcodeScanFragment.scanView != null) {
                qrcodeScanFragment.scanView.setCamera(true);
                qrcodeScanFragment.cameraReady = true;
            }
            if (qrcodeScanFragment.scanView == null) {
                return;
            }
            qrcodeScanFragment.scanView.setPaused(false);
            return;
        }
        if (qrcodeScanFragment.scanView == null) {
            return;
        }
        // Without the permission, scanning is paused rather than the camera turned off.
        qrcodeScanFragment.scanView.setPaused(true);
    }
}
