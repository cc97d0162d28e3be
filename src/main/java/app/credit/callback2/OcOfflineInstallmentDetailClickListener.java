/*
 * Turns clicks on the offline installment detail screen into ARouter navigations built from the
 * activity's billData. Type 0 opens the repay order detail page with order type g7 and the bill's
 * pay id as orderNo. Any other type opens the repay page with the card number, a bill id of 0, the
 * bill's order number, operate type 17 and query type 1. When billData is null, the string extras
 * go out as null and navigation still happens.
 */
package app.credit.callback2;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.bean.rsp.OcOfflineInstallmentBillData;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOfflineInstallmentDetailActivity;

public final class OcOfflineInstallmentDetailClickListener implements View.OnClickListener {
    public final int type;
    public final OcOfflineInstallmentDetailActivity activity;

    public OcOfflineInstallmentDetailClickListener(OcOfflineInstallmentDetailActivity ocOfflineInstallmentDetailActivity, int type) {
        this.type = type;
        this.activity = ocOfflineInstallmentDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // str starts as null and is filled only when billData exists. Each branch uses it once.
        String str = null;
        OcOfflineInstallmentDetailActivity activity = this.activity;
        switch (type) {
            case 0: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                Postcard withString = ARouter.getInstance().build("/credit_score/oc_repay_order_detail_activity").withString("orderType", "g7");
                OcOfflineInstallmentBillData ocOfflineInstallmentBillData = activity.billData;
                if (ocOfflineInstallmentBillData != null) {
                    str = ocOfflineInstallmentBillData.getPayId();
                }
                withString.withString("orderNo", str).navigation();
                return;
            }
            default: {
                int defaultCode = OcOfflineInstallmentDetailActivity.defaultCode;
                Postcard build = ARouter.getInstance().build("/credit_score/oc_repay_activity");
                OcOfflineInstallmentBillData ocOfflineInstallmentBillData = activity.billData;
                // The bill id extra is always 0L, whatever the bill data holds. The card number
                // falls back to null when billData is null.
                Postcard withString2 = build.withString("oc_repay_card_no", ocOfflineInstallmentBillData != null ? ocOfflineInstallmentBillData.getCardNo() : null).withLong("oc_repay_bill_id", 0L);
                OcOfflineInstallmentBillData ocOfflineInstallmentBillData2 = activity.billData;
                if (ocOfflineInstallmentBillData2 != null) {
                    str = ocOfflineInstallmentBillData2.getOrderNo();
                }
                // This navigation passes the activity as its context, while the type 0 branch
                // navigates with no context argument.
                withString2.withString("oc_repay_order_no", str).withString("oc_repay_operate_type", "17").withInt("oc_repay_query_ins_type", 1).navigation(activity);
                return;
            }
        }
    }
}
