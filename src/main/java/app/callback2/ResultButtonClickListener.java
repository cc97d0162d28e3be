/*
 * Handles the buttons on the withdraw-agent payment result screen, with action picking the
 * behaviour. Action 0 logs a Complete click and goes home; 1 depends on payByOrder's payStatus;
 * every other value logs a CustomerService click and, once orderDetail is loaded, builds an
 * OrderInfoForCustomerService and passes it to AppCommonUtils.market together with the activity.
 */
package app.callback2;

import app.util.AppCommonUtils;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity;
import com.galviza.jalrevo.core.bean.BillProcessDetail;
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp;

import app.resources4.StringRes2;

public final class ResultButtonClickListener implements View.OnClickListener {
    public final int action;
    public final WithdrawAgentPaymentResultActivity activity;

    public ResultButtonClickListener(WithdrawAgentPaymentResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.trackClick("TransferPaymentResultsClick", "Complete");
                AppCommonUtils.gotoHome(null);
                return;
            case 1: {
                WithdrawAgentPaymentResultActivity activity = this.activity;
                PayByOrderResp.DataBean dataBean = activity.payByOrder;
                // While payByOrder is still null the click does nothing, not even tracking.
                if (dataBean != null) {
                    // Only payStatus 1 is tracked and opens the receipt route for the order
                    // number; any other status, including 0 which the pending-tips coroutine shows
                    // as processing, goes home without tracking.
                    if (dataBean.payStatus == 1) {
                        activity.trackClick("TransferPaymentResultsClick", "ViewReceipt");
                        ARouter.getInstance().build("/cash_in_out/trans_receipt").withString("transType", "u3").withString("orderId", dataBean.orderNo).navigation();
                    } else {
                        AppCommonUtils.gotoHome(null);
                    }
                }
                return;
            }
            default: {
                WithdrawAgentPaymentResultActivity activity = this.activity;
                activity.trackClick("TransferPaymentResultsClick", "CustomerService");
                QueryOrderDetailRsp queryOrderDetailRsp = activity.orderDetail;
                // The CustomerService click has already been tracked, so it is logged even when
                // orderDetail is null and nothing opens.
                if (queryOrderDetailRsp != null) {
                    OrderInfoForCustomerService orderInfoForCustomerService = new OrderInfoForCustomerService();
                    orderInfoForCustomerService.paymentType = activity.getString(StringRes2.ci_withdraw_agent_label);
                    Long l2 = queryOrderDetailRsp.orderSuccessTime;
                    // Each nullable Long falls back to 0, so a missing time, amount, fee or points
                    // value becomes 0 instead of failing on unboxing.
                    orderInfoForCustomerService.time = l2 != null ? l2.longValue() : 0L;
                    Long l3 = queryOrderDetailRsp.amount;
                    orderInfoForCustomerService.amount = l3 != null ? l3.longValue() : 0L;
                    Long l4 = queryOrderDetailRsp.payeeFee;
                    orderInfoForCustomerService.fee = l4 != null ? l4.longValue() : 0L;
                    Long l5 = queryOrderDetailRsp.deductionPointAmount;
                    orderInfoForCustomerService.pointsUsed = l5 != null ? l5.longValue() : 0L;
                    Long l6 = queryOrderDetailRsp.returnPoint;
                    orderInfoForCustomerService.pointsEarned = l6 != null ? l6.longValue() : 0L;
                    orderInfoForCustomerService.orderNumber = queryOrderDetailRsp.orderNo;
                    orderInfoForCustomerService.orderStatus = queryOrderDetailRsp.orderStatusDesc;
                    BillProcessDetail billProcessDetail = queryOrderDetailRsp.orderStatusInfo;
                    // faqUrl stays unset when orderStatusInfo is absent.
                    if (billProcessDetail != null) {
                        orderInfoForCustomerService.faqUrl = billProcessDetail.faqLink;
                    }
                    // u3 is the same transType the receipt route receives in the action 1 branch.
                    orderInfoForCustomerService.transType = "u3";
                    AppCommonUtils.market(activity, orderInfoForCustomerService);
                }
                return;
            }
        }
    }
}
