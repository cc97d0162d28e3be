/*
 * Checks a drawn pattern on the pattern verification screen and updates that activity's state and
 * UI from the result. Invalid shapes show an error, and matching patterns close the screen with
 * RESULT_OK. Wrong patterns raise the activity's attemptCount. After five failures it stores a
 * lockout timestamp and opens a dialog whose two buttons are VerificationPatternPinClickListener
 * instances that reach the activity through this listener.
 */
package account.callbacks;

import android.app.Activity;
import android.os.SystemClock;

import com.galviza.jalrevo.account.ui.activity.VerificationPatternPinActivity;
import com.galviza.jalrevo.custom_view.PatternLockView;
import com.galviza.jalrevo.util.SPUtils;
import com.galviza.jalrevo.core.config.AppConfig;

import app.account.res.StringIds;
import app.login.nav.LoginNavigation;
import app.click2.ViewClickHandler;
import app.resources9.ResourceIds;
import app.theme.ColorRes2;
import app.util.CommonUtils;

public final class PatternLockUnlockListener implements PatternLockView.UnlockListener {
    public final VerificationPatternPinActivity activity;

    public PatternLockUnlockListener(VerificationPatternPinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void drawOver(int[] patternInt) {
        VerificationPatternPinActivity activity = this.activity;
        int defaultCode = VerificationPatternPinActivity.defaultCode;

        // A pattern that fails the validity check only shows the error and shake in the else
        // branch. It does not count as an attempt.
        if (CommonUtils.isValidPinPattern(patternInt)) {
            // Resets the message to the neutral colour and prompt, which clears any earlier error
            // styling before the new pattern is judged.
            activity.messageView.setTextColor(activity.getResources()
                    .getColor(ColorRes2.ppColorTextDisable));
            activity.messageView.setText(StringIds.ac_verify_your_pattern);

            // The array is cloned so that later changes to the caller's array cannot change the
            // stored pattern.
            activity.pattern = patternInt.clone();
            activity.patternResultView.setNumbers(patternInt);
            if (CommonUtils.isPatternMatch(activity.pattern)) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                activity.titleBar.setRightText(activity.getResources()
                        .getString(StringIds.ac_forgot_pattern));
                activity.titleBar.setRightTextViewClickListener(new ViewClickHandler(
                        activity, 16));
                // attemptCount is never reset in this method, so it keeps growing across wrong
                // patterns while the activity lives.
                activity.attemptCount = activity.attemptCount + 1;
                if (activity.attemptCount < 5) {
                    // With attemptCount at 2, the hint reads "Incorrect pattern. 3 attempt(s)
                    // remaining". The fifth miss takes the else branch instead.
                    int remainderAttempt = 5 - activity.attemptCount;
                    String hint = "Incorrect pattern. " + remainderAttempt + " attempt(s) remaining";
                    activity.messageView.setTextColor(activity.getResources()
                            .getColor(ColorRes2.ppColorError));
                    activity.messageView.setText(hint);
                    LoginNavigation.INSTANCE.shakeView(activity.hintTextContainer);
                } else {
                    // attempt too many time
                    SPUtils.getInstance().put(AppConfig.getPatternLockKey(), SystemClock.elapsedRealtime());
                    String title = activity.getResources().getString(ResourceIds.core_verification_failed);
                    String message = activity.getResources()
                            .getString(StringIds.ac_verify_pattern_pw_fail_hint);
                    String buttonPositive = activity.getResources().getString(StringIds.ac_use_pin);
                    String buttonNegative = activity.getResources().getString(StringIds.ac_cancel);
                    // 验证Pattern密码连续输错5次后弹框提示
                    activity.showErrorMessageDialog(title, message, buttonPositive,
                            buttonNegative, new VerificationPatternPinClickListener(this, 0),
                            new VerificationPatternPinClickListener(this, 1));
                }
            }
        } else {
            String message = activity.getResources().getString(StringIds.ac_msg_connect_4_dots);
            activity.messageView.setTextColor(activity.getResources().getColor(ColorRes2.ppColorError));
            activity.messageView.setText(message);
            LoginNavigation.INSTANCE.shakeView(activity.hintTextContainer);
        }
    }
}
