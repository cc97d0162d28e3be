/*
 * Handles a finished drawing on the pattern lock view as a two-step set-and-confirm flow. The
 * first valid drawing is stored, and the second must match it dot for dot. On a match, the dots
 * are joined into a string and hashed with SHA-256. The hash is stored both in preferences and in
 * a cache file named by the same key, the pattern flag is enabled, and the activity finishes with
 * RESULT_OK. On a mismatch, a retry counter grows and a reset action appears in the title bar. All
 * flow state lives on the activity: patternStep, unlockPattern, confirmPattern and retryCount.
 */
package account.callbacks;

import android.app.Activity;

import com.galviza.jalrevo.account.ui.activity.SetPatternPinActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.custom_view.PatternLockView;
import com.galviza.jalrevo.util.AppUtils;
import com.galviza.jalrevo.util.FileIOUtils;
import com.galviza.jalrevo.util.SPUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.account.res.StringIds;
import app.login.nav.LoginNavigation;
import app.util.CommonUtils;
import com.galviza.jalrevo.core.util.SecurityPrefs;
import logging.Logger2;

import java.io.File;

public final class PatternUnlockListener implements PatternLockView.UnlockListener {
    /**
     * The activity whose fields carry the flow state between drawings; this listener keeps no
     * state of its own.
     */
    public final SetPatternPinActivity activity;

    @Override
    public final void drawOver(int[] iArr) {
        int defaultValue = SetPatternPinActivity.defaultValue;
        SetPatternPinActivity setPatternPinActivity = this.activity;
        // An invalid drawing is rejected before either step, so patternStep and unlockPattern stay
        // unchanged and the user redraws at the same step.
        if (!CommonUtils.isValidPinPattern(iArr)) {
            setPatternPinActivity.showError(setPatternPinActivity.getString(StringIds.ac_msg_connect_4_dots));
            LoginNavigation.INSTANCE.shakeView(setPatternPinActivity.hintContainer);
            return;
        }
        setPatternPinActivity.updateHint();
        if (setPatternPinActivity.patternStep == 1) {
            setPatternPinActivity.resultView.setNumbers(iArr);
            // Cloned so the stored first pattern is a separate array from the one the view passed
            // in.
            setPatternPinActivity.unlockPattern = iArr.clone();
            setPatternPinActivity.patternStep = 2;
            setPatternPinActivity.stepView.setText(StringIds.ac_pattern_step2);
            setPatternPinActivity.updateHint();
            return;
        }
        // Any patternStep other than 1 is treated as the confirmation step.
        int[] confirmPattern = iArr.clone();
        setPatternPinActivity.confirmPattern = confirmPattern;
        int[] iArr2 = setPatternPinActivity.unlockPattern;
        // Both drawings must have the same length and the same dots in order
        boolean matched = false;
        // A null first pattern or a different length counts as a mismatch without comparing any
        // dots.
        if (iArr2 != null && iArr2.length == confirmPattern.length) {
            matched = true;
            int i2 = 0;
            while (i2 < iArr2.length) {
                if (iArr2[i2] != confirmPattern[i2]) {
                    matched = false;
                    break;
                }
                i2++;
            }
        }

        if (matched) {
            setPatternPinActivity.resultView.setNumbers(iArr);
            int[] iArr3 = setPatternPinActivity.unlockPattern;
            String str;
            // Digits are appended with no separator, so {1, 5, 9, 6} becomes "1596" before
            // hashing.
            if (iArr3 == null) {
                str = "";
            } else {
                StringBuilder sb = new StringBuilder();
                int length = iArr3.length;
                int i3 = 0;
                while (i3 < length) {
                    sb.append(iArr3[i3]);
                    i3++;
                }
                str = sb.toString();
            }

            String sHA256StrJava = AppUtils.getSHA256StrJava(str);
            // The same key names both the preference entry and the cache file below.
            SPUtils.getInstance().put(AppConfig.getPatternTokenKey(), sHA256StrJava);
            try {
                // A failed file write is only logged; the preference has already been saved, and
                // the success path still runs.
                FileIOUtils.writeFileFromString(new File(BaseApplication.getContext().getCacheDir(), AppConfig.getPatternTokenKey()), sHA256StrJava);
            } catch (Exception e) {
                Logger2.error("PatternLockUtil", "setToken: ", e);
            }


            SecurityPrefs.setPatternEnabled(true);

            // A jumpSource of 1 shows the reset-success message; any other value shows the
            // turned-on message.
            ToastUtils.showShort(setPatternPinActivity.getResources().getString(setPatternPinActivity.jumpSource == 1 ? StringIds.ac_pattern_reset_success : StringIds.ac_pattern_turned_on));
            setPatternPinActivity.setResult(Activity.RESULT_OK);
            setPatternPinActivity.finish();
            CommonUtils.resetPatternLock();
            return;
        }
        // unlockPattern is kept, so the user can try the confirmation again without starting over.
        setPatternPinActivity.retryCount++;
        setPatternPinActivity.titleBar.setRightText(setPatternPinActivity.getString(StringIds.ac_reset));
        // Action 1 of SetPatternPinClickListener resets the pattern and clears this text, so the
        // button shows only after a mismatch.
        setPatternPinActivity.titleBar.setRightTextViewClickListener(new SetPatternPinClickListener(setPatternPinActivity, 1));
        // For example, if retryCount starts at 0, the first mismatch makes it 1 and shows "try
        // again" without a shake. The second makes it 2 and shows "try again" with a shake. From
        // the third on, the reset message is shown.
        if (setPatternPinActivity.retryCount < 3) {
            setPatternPinActivity.showError(setPatternPinActivity.getResources().getString(StringIds.ac_pattern_not_match_try_again));
        } else {
            setPatternPinActivity.showError(setPatternPinActivity.getResources().getString(StringIds.ac_incorrectly_times_reset_it));
        }
        if (setPatternPinActivity.retryCount > 1) {
            LoginNavigation.INSTANCE.shakeView(setPatternPinActivity.hintContainer);
        }
    }

    public PatternUnlockListener(SetPatternPinActivity setPatternPinActivity) {
        this.activity = setPatternPinActivity;
    }
}
