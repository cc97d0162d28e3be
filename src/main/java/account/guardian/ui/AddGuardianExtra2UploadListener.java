/*
 * Upload callback for the second extra guardian screen that passes a completed file and its string
 * to the fragment's handlePhotoFile. Error, progress and start events are ignored.
 */
package account.guardian.ui;

import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianExtra2Fragment;
import com.galviza.jalrevo.core.manager.FileUploadManager;

import java.io.File;

public final class AddGuardianExtra2UploadListener implements FileUploadManager.UploadListener {
    public final AddGuardianExtra2Fragment fragment;

    public AddGuardianExtra2UploadListener(AddGuardianExtra2Fragment addGuardianExtra2Fragment) {
        this.fragment = addGuardianExtra2Fragment;
    }

    @Override
    public final void onComplete(String str, File file) {
        AddGuardianExtra2Fragment addGuardianExtra2Fragment = this.fragment;
        // A completion without a file is dropped silently. The arguments are forwarded in swapped
        // order: file first, then the string.
        if (file != null) {
            addGuardianExtra2Fragment.handlePhotoFile(file, str);
        }
    }

    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final void onProgressChanged(long current, long total) {
    }

    @Override
    public final void onStartSync(String str, File file) {
    }
}
