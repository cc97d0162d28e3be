/*
 * Upload listener that completes the NIN photo submit started by NinClickListener. On completion
 * it records the mapping from the local file path to the returned remote path in the fragment's
 * uploaded-file map. It then passes the remote path to the presenter's applyNinPhoto. On error it
 * only takes the confirm button out of its loading state, and it ignores progress and start
 * events.
 */
package app.callbacks3;

import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.jalrevo.account.databinding.AcFragmentJalrevoLevelUpTier3StepNinBinding;
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepNINFragment;
import com.galviza.jalrevo.core.manager.FileUploadManager;

import java.io.File;
import java.util.HashMap;

import app.account.presenter.Tier3Presenter;

public final class NinUploadListener implements FileUploadManager.UploadListener {

    public final UpgradeTier3StepNINFragment fragment;

    @Override
    public final void onError(Exception exception) {
        AcFragmentJalrevoLevelUpTier3StepNinBinding
            acFragmentJalrevoLevelUpTier3StepNinBinding =
            this.fragment.binding;
        // The photo stays selected after an error, and nothing was stored in the map, so pressing
        // confirm again starts a new upload.
        if (acFragmentJalrevoLevelUpTier3StepNinBinding != null) {
            PpButton ppButton = acFragmentJalrevoLevelUpTier3StepNinBinding.tvConfirm;
            if (ppButton != null) {
                ppButton.setLoading(false);
            }
        }
    }

    @Override
    public final void onProgressChanged(long current, long total) {
    }

    @Override
    public final void onStartSync(String str, File file) {
    }

    public NinUploadListener(UpgradeTier3StepNINFragment upgradeTier3StepNINFragment) {
        this.fragment = upgradeTier3StepNINFragment;
    }

    @Override
    public final void onComplete(String newPath, File file) {
        UpgradeTier3StepNINFragment upgradeTier3StepNINFragment = this.fragment;
        // With a null file nothing is stored, but the remote path is still applied, so a later
        // submit of the same photo uploads it again.
        if (file != null) {
            ((HashMap) upgradeTier3StepNINFragment.getUploadedFileMap()).put(file.getPath(),
                newPath);
        }
        Tier3Presenter tier3Presenter =
            upgradeTier3StepNINFragment.presenter;
        if (tier3Presenter != null) {
            tier3Presenter.applyNinPhoto(newPath);
        }
    }
}
