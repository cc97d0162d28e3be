package app.jara.refer;

import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity;
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

import referearn.ReferEarnHomePagePresenter;

public final class WithdrawCreateConfirmListener implements RichTextDialog.ConfirmInterface {
    public final ReferEarnHomePageActivity activity;

    public WithdrawCreateConfirmListener(ReferEarnHomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * On false, submits a withdraw request with the activity's referEarnId as it stands
     * when the dialog is answered.
     */
    @Override
    public final void confirm(boolean confirmed) {
        ReferEarnHomePageActivity activity = this.activity;
        if (confirmed) {
            activity.onDialogConfirmed();
        } else {
            activity.mPresenter.referEarnWithDrawCreate(activity.referEarnId);
        }
    }
}
