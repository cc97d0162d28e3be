/*
 * Maps each click on the user photo screen to a static handler on SetUserPhotoActivity, passing
 * the activity and clicked view. The action given at construction picks the handler: 0 back, 1
 * avatar, 2 camera, 3 gallery, and any other value save.
 */
package account.callbacks;

import android.view.View;

import com.galviza.jalrevo.account.ui.activity.SetUserPhotoActivity;

public final class SetUserPhotoClickListener implements View.OnClickListener {
    public final int action;
    public final SetUserPhotoActivity activity;

    public SetUserPhotoClickListener(SetUserPhotoActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                SetUserPhotoActivity.onBackClick(activity, v);
                break;
            case 1:
                SetUserPhotoActivity.onAvatarClick(activity, v);
                break;
            case 2:
                SetUserPhotoActivity.onCameraClick(activity, v);
                break;
            case 3:
                SetUserPhotoActivity.onGalleryClick(activity, v);
                break;
            default:
                SetUserPhotoActivity.onSaveClick(activity, v);
                break;
        }
    }
}
