/*
 * Click handler for the payment result screen, with caseIndex choosing one of three actions. Index
 * 0 logs a Complete event and lets the activity post its event and go home. Index 1 reads the
 * activity's pay result and either opens the receipt or signals a retry. Every other index logs a
 * CustomerService event. Once orderDetail is loaded, it is copied into an
 * OrderInfoForCustomerService, which is passed with the activity to AppCommonUtils.market.
 */
package app.credit.callback;

import app.util.AppCommonUtils;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.bean.BillProcessDetail;
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp;
import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity;
import com.galviza.jalrevo.send_money.bean.event.CouponEvent;
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent;

import org.greenrobot.eventbus.EventBus;

public final class ResultClickListener
implements View.OnClickListener {
    /**
     * 0 and 1 have their own branches. Any other value takes the customer service path after the
     * switch.
     */
    public final int caseIndex;
    public final PayShopPaymentResultActivity activity;

    public ResultClickListener(PayShopPaymentResultActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                this.activity.trackPageEvent("TransferPaymentResultsClick", "Complete");
                this.activity.postEventAndGoHome();
                return;
            }
            case 1: {
                PayShopPaymentResultActivity activity = this.activity;
                PayByOrderResp.DataBean dataBean = activity.getPayBean();
                // With no pay result yet, neither receipt nor retry is possible, so the click is
                // ignored.
                if (dataBean == null) return;
                // A payStatus of 1 opens the receipt for this orderNo. Any other status is handled
                // as a retry: a coupon event is posted, then a transaction event flagged
                // sendAgain, and then this screen closes.
                if (dataBean.payStatus == 1) {
                    activity.trackPageEvent("TransferPaymentResultsClick", "ViewReceipt");
                    ARouter.getInstance().build("/credit_score/trans_receipt").withString("orderId", dataBean.orderNo)
                            .navigation();
                    return;
                }
                // The coupon event and then the sendAgain transaction event are posted in this
                // order, and finish runs only after both posts.
                EventBus.getDefault().post(new CouponEvent());
                EventBus eventBus = EventBus.getDefault();
                TransactionEvent transactionEvent = new TransactionEvent();
                transactionEvent.setSendAgain(true);
                eventBus.post(transactionEvent);
                activity.finish();
                return;
            }
        }
        this.activity.trackPageEvent("TransferPaymentResultsClick", "CustomerService");
        QueryOrderDetailRsp queryOrderDetailRsp = this.activity.orderDetail;
        // The tracking event above is recorded even when no order detail is loaded and nothing
        // else happens.
        if (queryOrderDetailRsp == null) return;
        OrderInfoForCustomerService orderInfoForCustomerService = new OrderInfoForCustomerService();
        orderInfoForCustomerService.paymentType = "Money Transfer";
        Long orderSuccessTime = queryOrderDetailRsp.orderSuccessTime;
        // Each nullable Long defaults to 0 when absent. For example, a null payeeFee gives fee 0
        // rather than failing on unboxing.
        orderInfoForCustomerService.time = orderSuccessTime != null ? orderSuccessTime.longValue() : 0L;
        Long amount = queryOrderDetailRsp.amount;
        orderInfoForCustomerService.amount = amount != null ? amount.longValue() : 0L;
        Long payeeFee = queryOrderDetailRsp.payeeFee;
        orderInfoForCustomerService.fee = payeeFee != null ? payeeFee.longValue() : 0L;
        Long deductionPointAmount = queryOrderDetailRsp.deductionPointAmount;
        orderInfoForCustomerService.pointsUsed = deductionPointAmount != null ? deductionPointAmount.longValue() : 0L;
        Long returnPoint = queryOrderDetailRsp.returnPoint;
        orderInfoForCustomerService.pointsEarned = returnPoint != null ? returnPoint.longValue() : 0L;
        orderInfoForCustomerService.orderNumber = queryOrderDetailRsp.orderNo;
        orderInfoForCustomerService.orderStatus = queryOrderDetailRsp.orderStatusDesc;
        BillProcessDetail orderStatusInfo = queryOrderDetailRsp.orderStatusInfo;
        // faqUrl keeps the bean's default when the order has no status info.
        if (orderStatusInfo != null) {
            orderInfoForCustomerService.faqUrl = orderStatusInfo.faqLink;
        }
        orderInfoForCustomerService.transType = "u4";
        AppCommonUtils.market(this.activity, orderInfoForCustomerService);
    }
}
