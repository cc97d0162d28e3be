/*
 * Sends the photo screen's camera, media-picker and settings callbacks to static handlers on
 * SetUserPhotoActivity. The registration point decides which of the four interface methods runs.
 * Only the one-argument invoke reads action, so one class can serve several roles.
 */
package account.callbacks;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.galviza.jalrevo.account.ui.activity.SetUserPhotoActivity;
import com.galviza.jalrevo.core.callback.Argument0Callback;
import com.galviza.jalrevo.core.callback.Argument1Callback;
import com.galviza.jalrevo.core.callback.Argument2Callback;

import activityresult.ContactPermissionRequest;

public final class SetUserPhotoCallback implements ActivityResultCallback, Argument0Callback,
        Argument1Callback, Argument2Callback {
    public final int action;
    public final SetUserPhotoActivity activity;

    public SetUserPhotoCallback(SetUserPhotoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void invoke() {
        SetUserPhotoActivity.onCameraPermissionResult(activity);
    }

    @Override
    public void onActivityResult(Object result) {
        // The picker result is cast to Uri and passed on unchanged.
        SetUserPhotoActivity.onMediaPicked(activity, (Uri) result);
    }

    @Override
    public void invoke(Object proceed) {
        switch (action) {
            // Action 2 goes to the camera settings handler. Any other value goes to the album
            // handler.
            case 2:
                SetUserPhotoActivity.onCameraSettingsResult(activity, (ContactPermissionRequest) proceed);
                break;
            default:
                SetUserPhotoActivity.onAlbumSettingsResult(activity, (ContactPermissionRequest) proceed);
                break;
        }
    }

    @Override
    public void invoke(Object resultCode, Object data) {
        // resultCode must be a non-null Integer, or the unboxing cast throws.
        int code = (Integer) resultCode;
        Intent intent = (Intent) data;
        SetUserPhotoActivity.onCameraPermissionDenied(activity, code, intent);
    }
}
