/*
 * Upload listener for a PhotoUploadSyncBridge that resolves the bridge at two points, when the
 * upload starts and when it completes, each time with a PhotoUploadEntry built the same way.
 * Errors are wrapped in a new Throwable whose cause is the original exception before they are
 * reported. Progress events are ignored.
 */
package app.callbacks;

import com.jalrevo.lib.bridge.BaseBridge;
import com.jalrevo.lib.bridgewrapper.photo.upload.PhotoUploadBridge;
import com.galviza.jalrevo.core.manager.FileUploadManager;
import com.galviza.jalrevo.core.fendenex.bridge.PhotoUploadSyncBridge;

import java.io.File;

public final class PhotoUploadSyncListener implements FileUploadManager.UploadListener {
    public final PhotoUploadSyncBridge f$0;

    public PhotoUploadSyncListener(PhotoUploadSyncBridge photoUploadSyncBridge) {
        this.f$0 = photoUploadSyncBridge;
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onComplete(String str, File file) {
        str = str == null ? "" : str;
        // Unlike the string, a null file leaves the entry's path null rather than empty.
        PhotoUploadBridge.PhotoUploadEntry entry = new PhotoUploadBridge.PhotoUploadEntry(str, file != null ? file.getAbsolutePath() : null);
        BaseBridge.resolve(this.f$0, entry);
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onError(Exception exc) {
        Throwable throwable = new Throwable(exc);
        this.f$0.reportError(throwable);
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onProgressChanged(long j4, long j5) {
    }

    @Override // com.galviza.jalrevo.core.manager.FileUploadManager.UploadListener
    public final void onStartSync(String str, File file) {
        str = str == null ? "" : str;
        // This builds the same entry as onComplete, so the bridge receives the start-time string
        // and file.
        PhotoUploadBridge.PhotoUploadEntry entry = new PhotoUploadBridge.PhotoUploadEntry(str, file != null ? file.getAbsolutePath() : null);
        BaseBridge.resolve(this.f$0, entry);
    }
}
