package com.galviza.jalrevo.valrebex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import logging.Logger2;

import com.galviza.jalrevo.core.manager.FileUploadManager;

import java.io.File;

import org.json.JSONException;

/**
 * Receives the callbacks for the photo upload started by the take-photo screen's confirm click. On
 * completion it hides the loading dialog and logs the returned path. A non-empty path is sent back
 * to the caller as an OK result and the activity closes. A null or empty path posts
 * InsuranceUploadFailedRunnable to the UI thread instead. On error it posts the same runnable with
 * index 0 and prints the exception. Progress and start callbacks are ignored.
 */
public final class InsuranceUploadListener implements FileUploadManager.UploadListener {
    public final InsuranceTakePhotoActivity activity;

    public InsuranceUploadListener(InsuranceTakePhotoActivity insuranceTakePhotoActivity) {
        this.activity = insuranceTakePhotoActivity;
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onComplete(String str, File file) {
        InsuranceTakePhotoActivity insuranceTakePhotoActivity = this.activity;
        insuranceTakePhotoActivity.showLoadingDialog(false);
        // A null path is logged as the text "no path" so the log call never gets null.
        Logger2.log("take_photo", 3, str == null ? "no path" : str);
        // TextUtils.isEmpty is true for both null and "", so either one takes the failure branch.
        if (!TextUtils.isEmpty(str)) {
            int i10 = InsuranceTakePhotoActivity.backCameraId;
            try {
                if (false) {
                    throw (JSONException) null;
                }
                Intent intent = new Intent();
                intent.putExtra("result", str);
                // The caller reads the path from the "result" extra.
                insuranceTakePhotoActivity.setResult(Activity.RESULT_OK, intent);
                // setResult must run before finish for the result to reach the caller.
                insuranceTakePhotoActivity.finish();
            } catch (JSONException e5) {
                e5.printStackTrace();
            }
        } else {
            // The failure runnable hides the dialog a second time, which is harmless after the
            // call above.
            insuranceTakePhotoActivity.runOnUiThread(new InsuranceUploadFailedRunnable(insuranceTakePhotoActivity, 1));
        }
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onError(Exception exc) {
        InsuranceTakePhotoActivity insuranceTakePhotoActivity = this.activity;
        // runOnUiThread makes the dialog and toast changes run on the UI thread.
        insuranceTakePhotoActivity.runOnUiThread(new InsuranceUploadFailedRunnable(insuranceTakePhotoActivity, 0));
        // The exception is null-checked before printing, so a null exc is allowed.
        if (exc != null) {
            exc.printStackTrace();
        }
    }

    /**
     * Upload progress is not shown on this screen.
     */
    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onProgressChanged(long currentSize, long totalSize) {
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onStartSync(String path, File file) {
    }
}
