/*
 * Upload callback for the guardian approve birth certificate screen that forwards each completed
 * file, with its string, to the fragment's onUploadSuccess. Error, progress and start events are
 * ignored.
 */
package account.guardian.ui;

import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveBirthCertificateFragment;
import com.galviza.jalrevo.core.manager.FileUploadManager;

import java.io.File;

public final class GuardianApproveBirthCertificateUploadListener implements FileUploadManager.UploadListener {
    public final GuardianApproveBirthCertificateFragment fragment;

    public GuardianApproveBirthCertificateUploadListener(GuardianApproveBirthCertificateFragment guardianApproveBirthCertificateFragment) {
        this.fragment = guardianApproveBirthCertificateFragment;
    }

    @Override
    public final void onComplete(String str, File file) {
        GuardianApproveBirthCertificateFragment guardianApproveBirthCertificateFragment = this.fragment;
        // A completion with a null file is dropped silently. Arguments are forwarded in swapped
        // order: file first, then the string.
        if (file != null) {
            guardianApproveBirthCertificateFragment.onUploadSuccess(file, str);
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
