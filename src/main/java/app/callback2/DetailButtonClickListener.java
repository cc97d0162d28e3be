/*
 * Handles clicks on the withdraw-agent trade record detail screen, with action choosing what
 * happens on the held activity. Action 0 opens customer service, 1 performs back navigation, and
 * every other value shares the order receipt. When BaseApplication.isAO() is true it fills a
 * ReceiptShareData from the activity's orderDetail and shares it in place; otherwise it routes to
 * the transaction receipt page by order number.
 */
package app.callback2;

import app.util.AppCommonUtils;
import app.util.CommonUtils;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentTradeRecordDetailActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp;

import app.fendenex.ReceiptShareData;

public final class DetailButtonClickListener implements View.OnClickListener {
    public final int action;
    public final WithdrawAgentTradeRecordDetailActivity activity;

    public DetailButtonClickListener(WithdrawAgentTradeRecordDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WithdrawAgentTradeRecordDetailActivity activity = this.activity;
        switch (this.action) {
            case 0:
                // Reading DEFAULT_VALUE8 into a local has no effect on the click; the same read
                // opens every case.
                int i = WithdrawAgentTradeRecordDetailActivity.DEFAULT_VALUE8;
                activity.openCustomerService();
                return;
            case 1:
                int i2 = WithdrawAgentTradeRecordDetailActivity.DEFAULT_VALUE8;
                activity.onBackPressed();
                return;
            default:
                int i3 = WithdrawAgentTradeRecordDetailActivity.DEFAULT_VALUE8;
                activity.getClass();
                if (BaseApplication.isAO()) {
                    ReceiptShareData receiptShareData = new ReceiptShareData();
                    QueryOrderDetailRsp queryOrderDetailRsp = activity.orderDetail;
                    // If orderDetail is not loaded yet, the ReceiptShareData is still shared, with
                    // all its fields left at their defaults.
                    if (queryOrderDetailRsp != null) {
                        receiptShareData.orderNo = queryOrderDetailRsp.orderNo;
                        receiptShareData.payeeName = queryOrderDetailRsp.payeeMerchantName;
                        receiptShareData.payeeDetail = "";
                        receiptShareData.successTime = queryOrderDetailRsp.orderSuccessTime;
                        receiptShareData.payAmount = queryOrderDetailRsp.payAmount;
                        receiptShareData.paymentType = queryOrderDetailRsp.paymentTypeDesc;
                        receiptShareData.payType = queryOrderDetailRsp.payTypeDesc;
                        receiptShareData.payerName = queryOrderDetailRsp.payerName;
                        receiptShareData.payerDetail = "";
                        // The payer phone comes from the logged-in user rather than the order: it
                        // is normalized first, then masked by formatPhoneMasked with false as its
                        // flag.
                        receiptShareData.payerPhone = AppCommonUtils.formatPhoneMasked(CommonUtils.normalizePhoneNumber(BaseApplication.getInstance().getUser().getPhoneNumber()), false);
                        receiptShareData.orderStatus = queryOrderDetailRsp.orderStatusDesc;
                    }
                    receiptShareData.share(activity);
                    return;
                }
                QueryOrderDetailRsp queryOrderDetailRsp2 = activity.orderDetail;
                // Unlike the isAO branch, this path does nothing at all while orderDetail is null.
                if (queryOrderDetailRsp2 != null) {
                    // The route and transType u3 match what the payment result screen's receipt
                    // button sends, so both screens open the same receipt page.
                    ARouter.getInstance().build("/cash_in_out/trans_receipt").withString("transType", "u3").withString("orderId", queryOrderDetailRsp2.orderNo).navigation();
                    return;
                }
                return;
        }
    }
}
