/*
 * Click handler for the schedule-transfer result screen with two actions chosen by the type code.
 * Type 0 announces the finished transaction with a TransactionEvent on the default EventBus. It
 * then returns to the transfer-to-bank screen if that screen is in the back stack, or otherwise
 * goes home. Any other type opens a detail screen for the order held in the activity's
 * createOrderResult, routed by business type. It does nothing when the needed number is null or
 * empty.
 */
package app.sendmoney.schedule;

import app.util.AppCommonUtils;

import android.text.TextUtils;
import android.view.View;

import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent;
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableCreateOrderResp;
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableOrderResp;
import com.galviza.jalrevo.send_money.ui.activity.st4bu.ScheduleTransferForBankUnstableResultActivity;
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankAccountActivity;
import com.galviza.jalrevo.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

public final class ScheduleTransferResultClickListener implements View.OnClickListener {
    public final int type;
    public final ScheduleTransferForBankUnstableResultActivity activity;

    public ScheduleTransferResultClickListener(ScheduleTransferForBankUnstableResultActivity scheduleTransferForBankUnstableResultActivity, int type) {
        this.type = type;
        this.activity = scheduleTransferForBankUnstableResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String orderNo;
        Integer bookTransferBusinessType;
        ScheduleTransferForBankUnstableOrderResp bookTransferDetail;
        String bookNo;
        ScheduleTransferForBankUnstableOrderResp bookTransferDetail2;
        switch (this.type) {
            case 0:
                ScheduleTransferForBankUnstableResultActivity activity = this.activity;
                ScheduleTransferForBankUnstableResultActivity.Companion resultActivityLauncher = ScheduleTransferForBankUnstableResultActivity.Companion;
                // The event is posted before any navigation, so subscribers receive it whichever
                // branch follows.
                EventBus.getDefault().post(new TransactionEvent());
                activity.getClass();
                // When the transfer screen is still in the back stack, go back to it.
                // finishToActivity receives false as its second argument, and this result activity
                // is then finished explicitly.
                if (ActivityUtils.isActivityExistsInStack(TransferToBankAccountActivity.class)) {
                    ActivityUtils.finishToActivity(TransferToBankAccountActivity.class, false);
                    activity.finish();
                    break;
                } else {
                    // With no transfer screen to return to, fall back to the home screen.
                    AppCommonUtils.gotoHome(null);
                    break;
                }
            default:
                ScheduleTransferForBankUnstableResultActivity resultActivity = this.activity;
                ScheduleTransferForBankUnstableCreateOrderResp scheduleTransferForBankUnstableCreateOrderResp = resultActivity.createOrderResult;
                // Business type 3 opens the order detail; other types open the schedule detail
                if (scheduleTransferForBankUnstableCreateOrderResp != null && (bookTransferBusinessType = scheduleTransferForBankUnstableCreateOrderResp.getBookTransferBusinessType()) != null && bookTransferBusinessType.intValue() == 3) {
                    ScheduleTransferForBankUnstableCreateOrderResp scheduleTransferForBankUnstableCreateOrderResp2 = resultActivity.createOrderResult;
                    // A null at any step (createOrderResult, bookTransferDetail or orderNo) ends
                    // the click with no navigation.
                    if (scheduleTransferForBankUnstableCreateOrderResp2 == null || (bookTransferDetail = scheduleTransferForBankUnstableCreateOrderResp2.getBookTransferDetail()) == null || (orderNo = bookTransferDetail.getOrderNo()) == null) {
                        return;
                    }
                    // An empty order number is treated like a missing one. For example, orderNo ""
                    // becomes null here, so the check below skips navigation.
                    if (TextUtils.isEmpty(orderNo)) {
                        orderNo = null;
                    }
                    if (orderNo != null) {
                        ScreenHelpers.navigateWithString("/smorder/detail", "orderId", orderNo);
                        return;
                    }
                    return;
                }
                // Reached when createOrderResult is null, when the business type is null, or when
                // it is any value other than 3. createOrderResult is read again, so a null result
                // returns at the next check.
                ScheduleTransferForBankUnstableCreateOrderResp scheduleTransferForBankUnstableCreateOrderResp3 = resultActivity.createOrderResult;
                if (scheduleTransferForBankUnstableCreateOrderResp3 == null || (bookTransferDetail2 = scheduleTransferForBankUnstableCreateOrderResp3.getBookTransferDetail()) == null || (bookNo = bookTransferDetail2.getBookNo()) == null) {
                    return;
                }
                // As with orderNo, an empty bookNo is turned into null and no screen opens.
                if (TextUtils.isEmpty(bookNo)) {
                    bookNo = null;
                }
                if (bookNo != null) {
                    // The schedule detail route reuses the orderId extra key but carries bookNo,
                    // not the order number.
                    ScreenHelpers.navigateWithString("/sm/schedule_transfer_for_bank_unstable_detail", "orderId", bookNo);
                    return;
                }
                return;
        }
    }
}
