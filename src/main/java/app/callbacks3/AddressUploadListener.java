/*
 * Upload listener for the tier-3 address fragment that reacts only to completion. It hands the
 * uploaded local file and the returned path to the fragment's saveUploadedUrl. Error, progress and
 * start events are ignored, so a failed upload gives the fragment no notice through this listener.
 */
package app.callbacks3;

import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepAddressFragment;
import com.galviza.jalrevo.core.manager.FileUploadManager;

import java.io.File;

public final class AddressUploadListener
    implements FileUploadManager.UploadListener {

    public final UpgradeTier3StepAddressFragment fragment;

    @Override
    public final void onError(Exception exception) {
    }

    @Override
    public final void onProgressChanged(long current, long total) {
    }

    @Override
    public final void onStartSync(String str, File file) {
    }

    public AddressUploadListener(UpgradeTier3StepAddressFragment upgradeTier3StepAddressFragment) {
        this.fragment = upgradeTier3StepAddressFragment;
    }

    @Override
    public final void onComplete(String newPath, File file) {
        // A null file skips the save, so the fragment is left unchanged.
        if (file != null) {
            int defaultIndex = UpgradeTier3StepAddressFragment.defaultIndex;
            this.fragment.saveUploadedUrl(file, newPath);
        }
    }
}
