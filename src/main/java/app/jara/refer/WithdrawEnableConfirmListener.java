/*
 * Dialog answer handler that carries a withdraw-enable key. True calls the activity's
 * onDialogConfirmed, and false asks the activity's presenter to query withdraw enablement with
 * that key.
 */
package app.jara.refer;

import referearn.ReferEarnHomePagePresenter;

import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity;
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

public final class WithdrawEnableConfirmListener implements RichTextDialog.ConfirmInterface {
    public final ReferEarnHomePageActivity activity;
    /**
     * Captured at construction and passed unchanged to queryReferEarnWithDrawEnable, whatever the
     * activity's state when the dialog is answered.
     */
    public final String withdrawEnableKey;

    public WithdrawEnableConfirmListener(ReferEarnHomePageActivity activity, String withdrawEnableKey) {
        this.activity = activity;
        this.withdrawEnableKey = withdrawEnableKey;
    }

    @Override
    public final void confirm(boolean confirmed) {
        ReferEarnHomePageActivity activity = this.activity;
        if (confirmed) {
            activity.onDialogConfirmed();
        } else {
            activity.mPresenter.queryReferEarnWithDrawEnable(withdrawEnableKey);
        }
    }
}
