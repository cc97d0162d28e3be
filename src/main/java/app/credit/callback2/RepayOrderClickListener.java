/*
 * Sends the user from the bill installment screen to one of two routes through ARouter, chosen by
 * an index fixed at construction. Both branches read the activity's billData field for the values
 * they pass.
 */
package app.credit.callback2;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.bean.rsp.OcBillInstallmentBillData;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcBillInstallmentActivity;

public final class RepayOrderClickListener implements View.OnClickListener {
    public final int index;
    public final OcBillInstallmentActivity activity;

    public RepayOrderClickListener(OcBillInstallmentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Index 0 opens the order detail route with a fixed orderType and the bill's pay id as
            // orderNo.
            case 0: {
                Postcard postcard = ARouter.getInstance().build("/credit_score/oc_repay_order_detail_activity")
                        .withString("orderType", "g7");
                OcBillInstallmentBillData billData = activity.billData;
                // When billData is null, orderNo is still put into the postcard, but as null, and
                // navigation goes ahead regardless.
                postcard.withString("orderNo", billData != null ? billData.getPayId() : null).navigation();
                return;
            }
            // Any index other than 0 opens the repay route with the card number, bill id 0, the
            // order number, operate type "24" and query type 2.
            default: {
                Postcard postcard = ARouter.getInstance().build("/credit_score/oc_repay_activity");
                OcBillInstallmentBillData billData = activity.billData;
                Postcard repayPostcard = postcard.withString("oc_repay_card_no", billData != null ? billData.getCardNo() : null)
                        .withLong("oc_repay_bill_id", 0L);
                // billData is read again from the activity here, so each null check covers only
                // the read just before it. The activity is passed as the navigation context,
                // unlike in the index 0 branch.
                OcBillInstallmentBillData currentBillData = activity.billData;
                repayPostcard.withString("oc_repay_order_no", currentBillData != null ? currentBillData.getOrderNo() : null)
                        .withString("oc_repay_operate_type", "24").withInt("oc_repay_query_ins_type", 2)
                        .navigation(activity);
            }
        }
    }

}
