/*
 * Serves three buttons of the scheduled-transfer detail screen, chosen by the action code fixed at
 * construction. Action 0 goes back. Any code other than 0 or 1 opens a confirmation dialog whose
 * positive button is a new listener with action 1. Action 1 sends a cancel request for the loaded
 * order's book number and then queries the order again. So the dialog path reaches the cancel call
 * only after the user picks "Yes, cancel".
 */
package app.sendmoney.schedule;

import app.sendmoney.recipient.CancelBookTransferCall;

import android.view.View;

import com.facebook.imagepipeline.nativecode.AppToolkit;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.util.ToastUtils;
import kotlin.Unit;
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableOrderResp;
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableDetailActivity;
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferForBankUnstableViewModel;

import app.dialog3.Builder;
import app.dialog3.MessageDialog;

public final class DetailClickListener implements View.OnClickListener {
    public final ScheduleTransferForBankUnstableDetailActivity activity;

    public DetailClickListener(ScheduleTransferForBankUnstableDetailActivity scheduleTransferForBankUnstableDetailActivity, int action) {
        this.action = action;
        this.activity = scheduleTransferForBankUnstableDetailActivity;
    }

    /**
     * 0 means go back, 1 means send the cancel, and any other value means ask for confirmation
     * first.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                ScheduleTransferForBankUnstableDetailActivity scheduleTransferForBankUnstableDetailActivity = this.activity;
                ScheduleTransferForBankUnstableOrderResp scheduleTransferForBankUnstableOrderResp = scheduleTransferForBankUnstableDetailActivity.orderResp;
                // With no order loaded there is no book number to cancel, so the click does
                // nothing.
                if (scheduleTransferForBankUnstableOrderResp != null) {
                    ScheduleTransferForBankUnstableViewModel scheduleTransferForBankUnstableViewModel = scheduleTransferForBankUnstableDetailActivity.getViewModel();
                    String bookNo = scheduleTransferForBankUnstableOrderResp.getBookNo();
                    CancelBookTransferCall cancelCall = new CancelBookTransferCall(bookNo, null);
                    final ScheduleTransferForBankUnstableViewModel model = scheduleTransferForBankUnstableViewModel;
                    // orderId is read at click time and captured by the success callback, which
                    // uses it for the follow-up query.
                    final String orderId = scheduleTransferForBankUnstableDetailActivity.orderId;
                    // After the cancel the detail is queried again, so scheduleResultLiveData (which
                    // the screen observes) carries the order's new state; a failure shows its
                    // message.
                    AppToolkit.runWithCallbacks(model, cancelCall, result -> {
                        // A CommonResult that reports no success shows its response message, but
                        // the order is still queried again below.
                        if (result instanceof CommonResult && !((CommonResult) result).isSuccess()) {
                            ToastUtils.showShort(((CommonResult) result).getRespMsg());
                        }
                        model.getScheduleResult(orderId);
                        return Unit.INSTANCE;
                    }, message -> {
                        ToastUtils.showShort(message);
                        return Unit.INSTANCE;
                    });
                    return;
                }
                return;
            default:
                ScheduleTransferForBankUnstableDetailActivity scheduleTransferForBankUnstableDetailActivity2 = this.activity;
                Builder builder = new Builder(scheduleTransferForBankUnstableDetailActivity2);
                builder.title = MessageDialog.trimText("Cancel the Scheduled?");
                builder.message = "Your money will only be deducted once bank service is restored.";
                builder.negativeText = "Not Now";
                // No action is attached to the "Not Now" button.
                builder.negativeListener = null;
                // Action 1 makes the positive button run the cancel branch above on the same
                // activity.
                DetailClickListener listener = new DetailClickListener(scheduleTransferForBankUnstableDetailActivity2, 1);
                builder.positiveText = "Yes, cancel";
                builder.positiveListener = listener;
                builder.show();
                return;
        }
    }
}
