/*
 * Chooses where to go when a dialog on the new-PIN screen is dismissed, based on the action value.
 * Action 0 clears every activity but the newest. It then goes home if the user is logged in, or
 * calls backToLogin otherwise, and finishes the screen. Action 1 only finishes the screen. Any
 * other action calls backToLogin.
 */
package account.callbacks;

import android.content.DialogInterface;

import app.util.AppCommonUtils;
import com.galviza.jalrevo.account.ui.activity.SetNewPinV2Activity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.util.ActivityUtils;

public final class SetNewPinDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final SetNewPinV2Activity activity;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        SetNewPinV2Activity setNewPinV2Activity;
        if (action != 0) {
            if (action != 1) {
                setNewPinV2Activity = activity;
                setNewPinV2Activity.backToLogin();
                return;
            }
            setNewPinV2Activity = activity;
            setNewPinV2Activity.finish();
            return;
        }
        setNewPinV2Activity = activity;
        if (BaseApplication.hasLogin()) {
            // The stack is cleared before navigating, so home or login opens over only the newest
            // activity.
            ActivityUtils.finishAllActivitiesExceptNewest();
            AppCommonUtils.gotoHome(null);
        } else {
            ActivityUtils.finishAllActivitiesExceptNewest();
            setNewPinV2Activity.backToLogin();
        }
        // Runs on both branches, so this screen closes whether the user went home or back to
        // login.
        setNewPinV2Activity.finish();
    }

    public SetNewPinDismissListener(SetNewPinV2Activity setNewPinV2Activity, int i) {
        this.action = i;
        this.activity = setNewPinV2Activity;
    }

}
