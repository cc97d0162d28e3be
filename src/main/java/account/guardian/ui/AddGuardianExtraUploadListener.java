/*
 * Upload callback for the first extra guardian screen that forwards each completed file, with its
 * string, to handleUploadedFile on the fragment. Error, progress and start events are ignored.
 */
package account.guardian.ui;

import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianExtraFragment;
import com.galviza.jalrevo.core.manager.FileUploadManager;

import java.io.File;

public final class AddGuardianExtraUploadListener implements FileUploadManager.UploadListener {
    public final AddGuardianExtraFragment fragment;

    public AddGuardianExtraUploadListener(AddGuardianExtraFragment addGuardianExtraFragment) {
        this.fragment = addGuardianExtraFragment;
    }

    @Override
    public final void onComplete(String str, File file) {
        AddGuardianExtraFragment addGuardianExtraFragment = this.fragment;
        // A null file ends the callback with nothing forwarded. Note the swapped order: file
        // first, then the string.
        if (file != null) {
            addGuardianExtraFragment.handleUploadedFile(file, str);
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
