/*
 * Upload listener for an UploadPhotoBridge that settles the bridge after a photo upload.
 * Completion is logged under the "take_photo" tag. The bridge is then resolved with a
 * PhotoUploadEntry when a string came back, or with an empty result when it is null or empty.
 * Errors also resolve empty rather than reporting, so the bridge sees a failure the same way as a
 * missing result.
 */
package app.callbacks;

import android.text.TextUtils;

import com.jalrevo.lib.bridge.BaseBridge;
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge;
import com.galviza.jalrevo.core.manager.FileUploadManager;
import com.galviza.jalrevo.core.fendenex.bridge.UploadPhotoBridge;

import java.io.File;

import logging.Logger2;

public final class TakePhotoUploadListener implements FileUploadManager.UploadListener {
    public final UploadPhotoBridge f$0;

    public TakePhotoUploadListener(UploadPhotoBridge uploadPhotoBridge) {
        this.f$0 = uploadPhotoBridge;
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onComplete(String str, File file) {
        // "no path" replaces a null string, so the log line always has text.
        Logger2.log("take_photo", 3, str == null ? "no path" : str);
        if (!TextUtils.isEmpty(str)) {
            String str3 = str == null ? "" : str;
            BaseBridge.resolve(this.f$0, new PhotoUploadBridge.PhotoUploadEntry(str3, file != null ? file.getAbsolutePath() : null));
        } else {
            this.f$0.resolveEmpty(null);
        }
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onError(Exception exc) {
        this.f$0.resolveEmpty(null);
        if (exc != null) {
            exc.printStackTrace();
        }
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onProgressChanged(long j4, long j5) {
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onStartSync(String str, File file) {
    }
}
