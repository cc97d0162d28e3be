/*
 * Click handler for the trade record detail screen, where caseIndex picks the action. Index 0 asks
 * the activity to contact customer service and index 1 runs its back-press handling. Every other
 * index shares a receipt. When BaseApplication.isAO() is true, a ReceiptShareData is filled from
 * the activity's orderDetail and shared from the activity. Otherwise the receipt screen is opened
 * through ARouter with the order number. Both receipt paths read orderDetail at click time, so
 * they depend on the activity having loaded it by then.
 */
package app.credit.callback;

import app.util.AppCommonUtils;
import app.util.CommonUtils;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp;
import com.galviza.jalrevo.credit.ui.activity.PayShopTradeRecordDetailActivity;

import app.fendenex.ReceiptShareData;

public final class DetailClickListener
implements View.OnClickListener {
    /**
     * Fixed at construction. 0 and 1 select the activity calls in onClick, and every other value
     * falls through to the receipt branch.
     */
    public final int caseIndex;
    public final PayShopTradeRecordDetailActivity activity;

    public DetailClickListener(PayShopTradeRecordDetailActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PayShopTradeRecordDetailActivity payShopTradeRecordDetailActivity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                payShopTradeRecordDetailActivity.contactCustomerService();
                return;
            }
            case 1: {
                payShopTradeRecordDetailActivity.onBackPressed();
                return;
            }
        }
        // The receipt is shared even when orderDetail is null. ReceiptShareData then keeps
        // whatever values it was constructed with.
        if (BaseApplication.isAO()) {
            ReceiptShareData receiptShareData = new ReceiptShareData();
            QueryOrderDetailRsp queryOrderDetailRsp = payShopTradeRecordDetailActivity.orderDetail;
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
                // The payer phone comes from the logged-in user held by BaseApplication, not from
                // the order. It is normalized first, then passed to formatPhoneMasked with false.
                receiptShareData.payerPhone = AppCommonUtils.formatPhoneMasked(
                        CommonUtils.normalizePhoneNumber(BaseApplication.getInstance().getUser().getPhoneNumber()), false);
                receiptShareData.orderStatus = queryOrderDetailRsp.orderStatusDesc;
            }
            receiptShareData.share(payShopTradeRecordDetailActivity);
            return;
        }
        QueryOrderDetailRsp queryOrderDetailRsp = payShopTradeRecordDetailActivity.orderDetail;
        // Without a loaded order there is no order number to route with, so the click does
        // nothing.
        if (queryOrderDetailRsp == null) return;
        ARouter.getInstance().build("/credit_score/trans_receipt").withString("orderId", queryOrderDetailRsp.orderNo)
                .navigation();
    }
}
