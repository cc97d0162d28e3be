/*
 * Handles the two buttons of the dialog shown after repeated wrong patterns. It reaches the
 * verification activity through the PatternLockUnlockListener stored in the field named activity.
 * Action 0 starts PIN authentication for a result, and any other action ends verification with
 * result code 31.
 */
package account.callbacks;

import android.content.Intent;
import android.view.View;

import com.galviza.jalrevo.account.ui.activity.VerificationPatternPinActivity;

import app.util.AppCommonUtils;

public final class VerificationPatternPinClickListener implements View.OnClickListener {
    public final PatternLockUnlockListener activity;
    public final int action;

    public VerificationPatternPinClickListener(PatternLockUnlockListener listener, int source) {
        action = source;
        activity = listener;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                VerificationPatternPinActivity verifyActivity = activity.activity;
                int code = VerificationPatternPinActivity.defaultCode;
                Intent intent = AppCommonUtils.buildAuthenticationIntent(verifyActivity);
                // The night-mode extra is the inverse of isForceNoNightMode(), so a screen that
                // forces day mode asks for no night mode.
                intent.putExtra("extra_use_night_mode", !verifyActivity.isForceNoNightMode());
                // The result of this request arrives at the verification activity under request
                // code 145.
                verifyActivity.startActivityForResult(intent, 145);
                break;
            default:
                VerificationPatternPinActivity activity1 = activity.activity;
                // The lock view is disabled before finishing, so no further pattern can be drawn
                // while the screen closes.
                activity1.patternLockView.setEnabled(false);
                activity1.setResult(31);
                activity1.finish();
                break;
        }
    }
}
