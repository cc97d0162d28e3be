/*
 * Handles dismissal of a security-check dialog on the account verification screen. It reads the
 * retry flag from the captured response to decide whether the activity stays open.
 */
package account.callbacks;

import android.content.DialogInterface;

import com.galviza.jalrevo.account.bean.rsp.CheckSecurityVerifyMethodRsp;
import com.galviza.jalrevo.account.ui.activity.VerifyAccountActivity;
import com.galviza.jalrevo.core.bean.CommonBeanResult;

public final class VerifyAccountRetryDismissListener implements DialogInterface.OnDismissListener {
    public final VerifyAccountActivity activity;
    public final CommonBeanResult result;

    public VerifyAccountRetryDismissListener(CommonBeanResult result, VerifyAccountActivity activity) {
        this.result = result;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // result.data must be a non-null CheckSecurityVerifyMethodRsp. When retryFlag is true the
        // activity stays open for another attempt, and otherwise it finishes.
        if (!((CheckSecurityVerifyMethodRsp) result.data).retryFlag) {
            activity.finish();
        }
    }
}
