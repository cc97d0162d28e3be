package app.ui.verify;

import android.app.Activity;
import android.view.View;

import util.CommonUtils;

import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoPinWithTouchFragment;

import security.keystore.KeyStoreCipherHelper;

/**
 * Modes 0 and 2 start biometric authentication, mode 1 closes, and mode 3 switches to PIN input.
 * Any other mode deletes the keystore key, turns touch-ID pay off and closes the activity.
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
                    this.fragment.startAuthentication();
                    return;
                }
            case 1:
                {
                    this.fragment.goBack();
                    return;
                }
            case 2:
                {
                    this.fragment.startAuthentication();
                    return;
                }
            case 3:
                {
                    this.fragment.showJalreVoPin();
                    return;
                }
            default:
                {
                    // The keystore key and the touch-ID pay flag are reset before the activity lookup.
                    // This way they take effect even when the fragment is detached and there is no
                    // activity to finish.
                    KeyStoreCipherHelper.deleteKey(this.fragment.getContext());
                    CommonUtils.setTouchIdPayEnabled(false);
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
