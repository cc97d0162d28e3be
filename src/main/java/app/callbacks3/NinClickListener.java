/*
 * Click handler for the tier-3 NIN photo screen, where the mode given to the constructor picks an
 * action on the fragment. Mode 0 removes the chosen photo: it clears photoUri, restores the
 * default image, shows the add tip, hides the delete icon and refreshes the submit button. Mode 2
 * submits the photo, reusing a remote path already stored for its local path or uploading it first
 * with a NinUploadListener that finishes the submit. Mode 3 opens a viewer, mode 4 opens a sample
 * page and mode 5 goes back. Modes 1 and 6 and any other value open the photo picker.
 */
package app.callbacks3;

import app.account.presenter.Tier3Presenter;
import app.account.res.DrawableRes2;
import app.util.AppCommonUtils;
import app.view.ViewExtensionsKt;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.mikepenz.iconics.view.IconicsImageView;
import com.mikepenz.iconics.view.IconicsTextView;
import com.galviza.jalrevo.account.databinding.AcFragmentJalrevoLevelUpTier3StepNinBinding;
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepNINFragment;
import com.galviza.jalrevo.core.manager.FileUploadManager;
import com.galviza.jalrevo.photograph.PhotoViewerActivity;
import com.galviza.jalrevo.util.ActivityUtils;

import java.io.File;
import java.util.HashMap;

public final class NinClickListener
    implements View.OnClickListener {

    /**
     * 0 deletes, 2 submits, 3 previews, 4 shows samples, 5 goes back, and 1, 6 and any other value
     * pick a photo.
     */
    public final int mode;
    public final UpgradeTier3StepNINFragment fragment;

    public NinClickListener(
        UpgradeTier3StepNINFragment upgradeTier3StepNINFragment,
        int i) {
        this.mode = i;
        this.fragment = upgradeTier3StepNINFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                UpgradeTier3StepNINFragment upgradeTier3StepNINFragment =
                    this.fragment;
                // Once photoUri is null, later submit and preview clicks find no photo and do
                // nothing.
                upgradeTier3StepNINFragment.photoUri = null;
                AcFragmentJalrevoLevelUpTier3StepNinBinding binding =
                    upgradeTier3StepNINFragment.binding;
                if (binding != null) {
                    ImageView ivNinPhoto = binding.ivPhoto;
                    if (ivNinPhoto != null) {
                        ivNinPhoto.setImageResource(
                            DrawableRes2.ac_default_nin_photo);
                    }
                }
                // This screen shows the photo in ivPhoto alone (reset above); it has no
                // separate preview view to clear.
                AcFragmentJalrevoLevelUpTier3StepNinBinding binding3 =
                    upgradeTier3StepNINFragment.binding;
                if (binding3 != null) {
                    IconicsTextView tvUploadTip = binding3.tvAdd;
                    if (tvUploadTip != null) {
                        ViewExtensionsKt.visible(tvUploadTip);
                    }
                }
                AcFragmentJalrevoLevelUpTier3StepNinBinding binding4 =
                    upgradeTier3StepNINFragment.binding;
                if (binding4 != null) {
                    IconicsImageView ivDeletePhoto = binding4.ivDelete;
                    if (ivDeletePhoto != null) {
                        ViewExtensionsKt.gone(ivDeletePhoto);
                    }
                }
                // This runs last, after photoUri is null and the views are reset, so the submit
                // button is refreshed against the cleared selection.
                upgradeTier3StepNINFragment.updateSubmitEnabled();
                return;
            }
            case 1:
                this.fragment.launchPhotoPicker();
                return;
            case 2: {
                UpgradeTier3StepNINFragment upgradeTier3StepNINFragment = this.fragment;
                FragmentActivity activity =
                    upgradeTier3StepNINFragment.getActivity();
                if (activity != null) {
                    ViewExtensionsKt.logEvent(activity,
                    "kyc_nin_verify_next_btn_click");
                }
                // Without a chosen photo the submit click only logs its event, and the confirm
                // button is not put into loading.
                Uri photoUri = upgradeTier3StepNINFragment.photoUri;
                if (photoUri != null) {
                    // The map is keyed by local file path and holds the remote path from an
                    // earlier upload. NinUploadListener fills it on completion, so submitting the
                    // same photo again skips the upload.
                    String str =
                        (String) ((HashMap) upgradeTier3StepNINFragment.getUploadedFileMap()).get(
                            photoUri.getPath());
                    AcFragmentJalrevoLevelUpTier3StepNinBinding binding =
                        upgradeTier3StepNINFragment.binding;
                    if (binding != null) {
                        binding.tvConfirm.setLoading(true);
                    }
                    // A missing or empty entry means the photo has not been uploaded. Example: the
                    // first submit of a photo at path P finds nothing and uploads. After
                    // onComplete stores P's remote path, a second submit goes straight to
                    // applyNinPhoto.
                    if (TextUtils.isEmpty(str)) {
                        // The listener keeps the fragment so that it can store the upload result
                        // and pass it on.
                        NinUploadListener uploadListener = new NinUploadListener(upgradeTier3StepNINFragment);
                        FileUploadManager.getInstance().uploadFile(
                            new File(photoUri.getPath()), true,
                            uploadListener);
                    } else {
                        // The stored remote path reaches the presenter only when one is attached.
                        Tier3Presenter tier3Presenter = upgradeTier3StepNINFragment.presenter;
                        if (tier3Presenter != null) {
                            tier3Presenter.applyNinPhoto(str);
                        }
                    }
                }
                return;
            }
            case 3: {
                UpgradeTier3StepNINFragment upgradeTier3StepNINFragment2 =
                    this.fragment;
                // A preview needs a photo, so with none the click is ignored.
                if (upgradeTier3StepNINFragment2.photoUri != null) {
                    Intent intent =
                        new Intent(upgradeTier3StepNINFragment2.getContext(),
                        PhotoViewerActivity.class);
                    // The viewer gets the photo as the intent's data Uri.
                    intent.setData(upgradeTier3StepNINFragment2.photoUri);
                    ActivityUtils.startActivity(intent);
                    return;
                }
                return;
            }
            case 4: {
                FragmentActivity activity =
                    this.fragment.getActivity();
                if (activity != null) {
                    ViewExtensionsKt.logEvent(activity,
                    "NinPhotoDetailsClick");
                }
                // The sample page is given to openUrl as a relative path.
                AppCommonUtils.openUrl(
                "/lego-ssr-h5?id=h5/NIN-Photo-Samples");
                return;
            }
            case 5: {
                // Without an activity there is no back navigation.
                ComponentActivity componentActivity = this.fragment.getActivity();
                if (componentActivity != null) {
                    componentActivity.onBackPressed();
                    return;
                }
                return;
            }
            case 6:
                this.fragment.launchPhotoPicker();
                return;
            default:
                // The screen's only photo source is the picker route, which offers the camera.
                this.fragment.launchPhotoPicker();
                return;
        }
    }
}
