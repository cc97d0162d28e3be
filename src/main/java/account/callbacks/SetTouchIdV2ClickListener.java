/*
 * Handles clicks on the touch-ID setup screen (version 2) by the action given at construction.
 * Cancelling always returns RESULT_CANCELED and closes the screen, with no forced-mode check. The
 * settings action opens the system fingerprint or security settings and leaves this screen open.
 */
package account.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.galviza.jalrevo.account.ui.activity.SetTouchIdV2Activity;

import logging.Logger2;

public final class SetTouchIdV2ClickListener implements View.OnClickListener {
    public final int action;
    public final SetTouchIdV2Activity activity;

    public SetTouchIdV2ClickListener(SetTouchIdV2Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Case 0 and the default branch behave the same, so any action other than 1
                // cancels and closes.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
            case 1:
                try {
                    // above SDK 27 the fingerprint enrollment screen is opened, otherwise the security settings
                    String settingsAction = Build.VERSION.SDK_INT > 27 ? "android.settings.FINGERPRINT_ENROLL"
                            : "android.settings.SECURITY_SETTINGS";
                    Intent intent = new Intent(settingsAction);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Logger2.e(activity.TAG, "launcherTouchIdSettingPage: ", e);
                }
                break;
            default:
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                break;
        }
    }
}
