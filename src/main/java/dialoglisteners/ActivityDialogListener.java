package dialoglisteners;

import android.view.View;

import com.galviza.jalrevo.ui.activity.detail.RefundStatementDetailActivityBackup;

/**
 * Buttons of the refund detail page's dialogs. Kind 4, the error dialog's try again: the refund
 * detail is queried again.
 */
public final class ActivityDialogListener implements View.OnClickListener {
    public static final int KIND_RETRY = 4;

    public final RefundStatementDetailActivityBackup activity;
    public final int kind;

    public ActivityDialogListener(RefundStatementDetailActivityBackup activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == KIND_RETRY) {
            activity.loadRefundDetail();
        }
    }
}
