/*
 * Click handling for the schedule-transfer order detail screen, where one class serves two roles
 * chosen by action. Action 0 opens a confirmation dialog whose confirm button is a second instance
 * of this listener with action 1. That instance, like any other non-zero action, cancels the
 * scheduled task for the activity's current order through the view model.
 */
package app.dispatch3;

import android.view.View;

import app.account.login.ActionClickListener;
import app.dialog3.DialogBuilders;
import app.dialog3.Builder;
import app.resources9.CoreResourceRefs;
import app.sendmoney.recipient.CancelScheduleTaskCallKt;

import com.facebook.imagepipeline.nativecode.AppToolkit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferOrderResp;
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferOrderDetailActivity;
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferViewModel;

public final class ScheduleTransferClickListener implements View.OnClickListener {
    /**
     * action selects the branch in onClick; activity supplies the dialog context, the order and
     * the view model.
     */
    public final int action;
    public final ScheduleTransferOrderDetailActivity activity;

    public ScheduleTransferClickListener(ScheduleTransferOrderDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScheduleTransferOrderDetailActivity activity = this.activity;
        switch (this.action) {
            case 0: {
                Builder builder = new Builder(activity);
                builder.title = DialogBuilders.formatTitle("The plan is not end yet");
                builder.message = "Are you sure you want to cancel the plan?";
                String cancelText = activity.getString(CoreResourceRefs.core_cancel);
                // Confirming re-enters this class with action 1, which lands in the default branch
                // below.
                ScheduleTransferClickListener cancelListener = new ScheduleTransferClickListener(activity, 1);
                builder.positiveText = cancelText;
                builder.positiveListener = cancelListener;
                String noText = activity.getString(CoreResourceRefs.core_no);
                ActionClickListener noListener = new ActionClickListener(21);
                builder.negativeText = noText;
                builder.negativeListener = noListener;
                builder.show();
                break;
            }
            default: {
                ScheduleTransferOrderResp orderResp = activity.orderResp;
                // With no order loaded, confirming does nothing and no request is sent.
                if (orderResp != null) {
                    ScheduleTransferViewModel viewModel = activity.getViewModel();
                    // The task number is read once here and captured by the lambda, so the request
                    // uses the value current at confirm time.
                    String taskNo = orderResp.getTaskNo();
                    // Cancel the scheduled task through the view model; the CommonResult goes to
                    // resultData, whose observer (ScheduleTransferObserver branch 2) handles it.
                    Function1<Continuation<? super Object>, Object> cancelCall =
                            continuation -> CancelScheduleTaskCallKt.CancelScheduleTaskCall(taskNo, continuation);
                    AppToolkit.runRequest(viewModel, cancelCall, viewModel.getResultData(), 0L, false, false, 28);
                }
            }
        }
    }
}
