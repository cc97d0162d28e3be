/*
 * Click listener for the safe-lock screen, with the action value picking the control. Actions 0, 1
 * and 2 select options 3, 2 and 1. Any other action toggles the auto-logout setting, but only
 * after verification. While hasVerified is 0, it opens the "/account/authentication" route with
 * request code 258 and changes nothing. Once verified, it flips the stored boolean and the
 * switch's selected state, then shows or hides dependent views to match the switch.
 */
package account.callbacks;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.account.databinding.AcSetAutoLogoutActivityBinding;
import com.galviza.jalrevo.account.ui.activity.SetSafeLockPinActivity;
import com.galviza.jalrevo.core.config.AppConfig;
import com.blankj.utilcode.util.SPUtils;

public final class SafeLockClickListener implements View.OnClickListener {
    public final int action;
    public final SetSafeLockPinActivity activity;

    @Override
    public final void onClick(View view) {
        SetSafeLockPinActivity setSafeLockPinActivity;
        if (action == 0) {
            setSafeLockPinActivity = this.activity;
            int i = SetSafeLockPinActivity.DEFAULT_MODE;
            setSafeLockPinActivity.selectOption(3);
        } else if (action == 1) {
            setSafeLockPinActivity = this.activity;
            int i2 = SetSafeLockPinActivity.DEFAULT_MODE;
            setSafeLockPinActivity.selectOption(2);
        } else {
            boolean z = true;
            if (action != 2) {
                setSafeLockPinActivity = this.activity;
                // The route result comes back to this activity under request code 258; the toggle
                // happens only on a later click.
                if (setSafeLockPinActivity.hasVerified == 0) {
                    ARouter.getInstance().build("/account/authentication").navigation(setSafeLockPinActivity, 258);
                    return;
                }
                SPUtils instance = SPUtils.getInstance();
                String autoLogoutKey = AppConfig.getAutoLogoutKey();
                // The value is read with a default of false, so the first toggle on a fresh
                // install stores true.
                instance.put(autoLogoutKey, !SPUtils.getInstance().getBoolean(AppConfig.getAutoLogoutKey(), false));
                AcSetAutoLogoutActivityBinding acSetAutoLogoutActivityBinding = setSafeLockPinActivity.binding;
                if (acSetAutoLogoutActivityBinding != null) {
                    // The view is flipped from its own selected state, not set from the stored
                    // value, so the two match only if they matched before the click.
                    acSetAutoLogoutActivityBinding.autoLogoutSwitch.setSelected(!acSetAutoLogoutActivityBinding.autoLogoutSwitch.isSelected());
                }
                // With no binding, z stays false and the dependent views are hidden.
                if (acSetAutoLogoutActivityBinding == null || !acSetAutoLogoutActivityBinding.autoLogoutSwitch.isSelected()) {
                    z = false;
                }
                setSafeLockPinActivity.setSwitchVisible(z);
                return;
            }
            setSafeLockPinActivity = this.activity;
            int i3 = SetSafeLockPinActivity.DEFAULT_MODE;
            setSafeLockPinActivity.selectOption(1);
        }
    }

    public SafeLockClickListener(SetSafeLockPinActivity setSafeLockPinActivity, int i) {
        this.action = i;
        this.activity = setSafeLockPinActivity;
    }

}
