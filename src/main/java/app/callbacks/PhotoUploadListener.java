/*
 * Upload listener that settles a PhotoUploadBridge once FileUploadManager finishes. On completion
 * it builds a PhotoUploadEntry from the returned string and the file's absolute path and resolves
 * the bridge with it. On error it passes the exception to reportError. Progress and start events
 * are ignored.
 */
package app.callbacks;

import com.jalrevo.lib.bridge.BaseBridge;
import com.galviza.jalrevo.core.manager.FileUploadManager;
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge;

import java.io.File;

public final class PhotoUploadListener implements FileUploadManager.UploadListener {
    public final PhotoUploadBridge f$0;

    public PhotoUploadListener(PhotoUploadBridge photoUploadBridge) {
        this.f$0 = photoUploadBridge;
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onComplete(String str, File file) {
        // Neither entry field is null: a missing string or file becomes "", so onComplete(null,
        // null) yields an entry of two empty strings.
        String str2 = "";
        if (str == null) {
            str = "";
        }
        if (file != null) {
            String absolutePath = file.getAbsolutePath();
            if (absolutePath != null) {
                str2 = absolutePath;
            }
        }
        com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge.PhotoUploadEntry entry = new com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge.PhotoUploadEntry(str, str2);
        BaseBridge.resolve(this.f$0, entry);
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onError(Exception exc) {
        this.f$0.reportError(exc);
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onProgressChanged(long j4, long j5) {
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onStartSync(String str, File file) {
    }
}
