/*
 * Acts as the click listener for the one-time-code sign-up step. Kind 0 is a plain back press
 * through the fragment's activity. Any other kind, which the OTC retain dialog creates as kind 1,
 * is the quit path: it tracks the quit, blocks the retention dialog and then presses back.
 */
package app.signup.ui;

import app.util.StatisticsUtil;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepOtcFragment;

public final class SignUpStepOtcClickListener implements View.OnClickListener {
    // Selects which of the merged callbacks runs
    public final int kind;
    public final SignUpStepOtcFragment fragment;

    /**
     * kind is fixed per instance; only 0 is distinguished from all other values.
     */
    public SignUpStepOtcClickListener(SignUpStepOtcFragment signUpStepOtcFragment, int kind) {
        this.kind = kind;
        this.fragment = signUpStepOtcFragment;
    }

    @Override
    public final void onClick(View view) {
        SignUpStepOtcFragment signUpStepOtcFragment = this.fragment;
        switch (this.kind) {
            case 0:
                SignUpStepOtcFragment.Companion companion = SignUpStepOtcFragment.Companion;
                ComponentActivity activity = signUpStepOtcFragment.getActivity();
                // A detached fragment has no activity, and then the click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            // Tracks the quit and blocks the retention dialog before the back press, so the back
            // handling already sees it.
            default:
                StatisticsUtil.getInstance().trackClick("SignUpOtpPopupQuit");
                signUpStepOtcFragment.backBlocked = true;
                ComponentActivity activity2 = signUpStepOtcFragment.getActivity();
                // If the activity is already gone, backBlocked stays set anyway, because it was
                // assigned before this check.
                if (activity2 != null) {
                    activity2.onBackPressed();
                    return;
                }
                return;
        }
    }
}
