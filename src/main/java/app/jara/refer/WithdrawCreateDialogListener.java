package app.jara.refer;

import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity;
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog;

import referearn.ReferEarnHomePagePresenter;

/**
 * On false, submits the activity's current referEarnId (the key the withdraw-enable query passed on) at answer time; true defers to the
 * activity's confirm handling.
 */
public final class WithdrawCreateDialogListener implements RichTextDialog.ConfirmInterface {
    public final ReferEarnHomePageActivity activity;

    public WithdrawCreateDialogListener(ReferEarnHomePageActivity activity) {
        this.activity = activity;
    }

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
