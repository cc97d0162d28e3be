/*
 * Runs one of three actions for a click on the touch-ID setup screen, chosen by the action given
 * at construction. Cancelling sets RESULT_CANCELED but only closes the screen outside
 * forced-setting mode. The settings action opens a system screen, and the default action switches
 * to pattern setup only for the use-pattern view.
 */
package account.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.account.ui.activity.SetTouchIdActivity;

import app.account.res.ResourceIds;
import logging.Logger2;

public final class SetTouchIdClickListener implements View.OnClickListener {
    public final int action;
    public final SetTouchIdActivity activity;

    public SetTouchIdClickListener(SetTouchIdActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.setResult(Activity.RESULT_CANCELED);
                // In forced-setting mode the cancel result is set, yet the screen stays open, so
                // the user cannot leave without setting something up.
                if (!activity.forceSettingMode) {
                    activity.finish();
                }
                break;
            case 1:
                try {
                    // above SDK 27 the fingerprint enrollment screen is opened, otherwise the security settings
                    String settingsAction = Build.VERSION.SDK_INT > 27 ? "android.settings.FINGERPRINT_ENROLL"
                            : "android.settings.SECURITY_SETTINGS";
                    Intent intent = new Intent(settingsAction);
                    // The settings screen is started as a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Logger2.e(activity.TAG, "launcherTouchIdSettingPage: ", e);
                }
                break;
            default:
                // Clicks on any other view reach this branch and do nothing.
                if (v.getId() == ResourceIds.acsti_use_pattern_tv) {
                    // Opens the pattern-setup route through ARouter in forced mode, then closes
                    // this screen.
                    ARouter.getInstance().build("/account/set_pattern_pin").withBoolean("IS_FORCE_SETTING_MODE", true)
                            .navigation();
                    activity.finish();
                }
                break;
        }
    }
}
