package app.ui.verify;

import android.app.Activity;
import android.view.View;

import util.CommonUtils;

import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoPinWithTouchFragment;

import security.keystore.KeyStoreCipherHelper;

/**
 * Modes 0 and 2 start biometric authentication, mode 1 closes, and mode 3 switches to PIN input.
 * Any other mode clears the session, turns biometrics off and closes the activity.
 */
public final class CheckJalreVoPinTouchClickListener implements View.OnClickListener {
    public final CheckJalreVoPinWithTouchFragment fragment;
    public final int mode;

    public CheckJalreVoPinTouchClickListener(CheckJalreVoPinWithTouchFragment checkJalreVoPinWithTouchFragment, int mode) {
        this.mode = mode;
        this.fragment = checkJalreVoPinWithTouchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    this.fragment.startBiometricAuthentication();
                    return;
                }
            case 1:
                {
                    this.fragment.close();
                    return;
                }
            case 2:
                {
                    this.fragment.startBiometricAuthentication();
                    return;
                }
            case 3:
                {
                    this.fragment.switchToPinInput();
                    return;
                }
            default:
                {
                    // The session and the biometric flag are reset before the activity lookup.
                    // This way they take effect even when the fragment is detached and there is no
                    // activity to finish.
                    CommonUtils.clearSession(this.fragment.getContext());
                    KeyStoreCipherHelper.setBiometricEnabled(false);
                    Activity activity = this.fragment.getActivity();
                    // getActivity() returns null when the fragment is not attached to an activity.
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
        }
    }
}
