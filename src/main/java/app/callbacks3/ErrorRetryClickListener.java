/*
 * Click handler for the actions shown after a face-verification error, holding the error type and
 * text it was built with. Modes 0 and 1 both only record the same KYC_ReFaceVerify_Click event,
 * with the type and text as parameters. Any other mode opens sign-up or login instead.
 */
package app.callbacks3;

import android.view.View;

import app.util.AppCommonUtils;
import app.util.StatisticsUtil;

import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepFaceFragment;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;

public final class ErrorRetryClickListener
    implements View.OnClickListener {

    public final int mode;
    public final String errorText;
    public final String errorType;

    /**
     * The first string is the error type and the second is the error text, the reverse of the
     * order in which the fields are declared.
     */
    public ErrorRetryClickListener(String str, String str2,
                                   int i) {
        mode = i;
        errorType = str;
        errorText = str2;
    }

    @Override
    public final void onClick(View view) {
        String errorText = this.errorText;
        String errorType = this.errorType;
        // In modes 0 and 1 this listener only reports the click and starts nothing itself.
        switch (mode) {
            case 0: {
                StatisticsUtil.getInstance().trackClickEvent(new ClickEvent(
                    "KYC_ReFaceVerify_Click").add(
                    "ReFaceVerifyError_type", errorType).add(
                    "ReFaceVerifyError_Text", errorText));
                return;
            }
            case 1: {
                StatisticsUtil.getInstance().trackClickEvent(new ClickEvent(
                    "KYC_ReFaceVerify_Click").add(
                    "ReFaceVerifyError_type", errorType).add(
                    "ReFaceVerifyError_Text", errorText));
                return;
            }
            default:
                // Any other mode passes the error type and the error text to the login navigation
                // (as its account-switch note and entry reason).
                AppCommonUtils.openSignUpOrLogin(errorType, errorText);
                return;
        }
    }
}
