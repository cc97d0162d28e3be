/*
 * Routes clicks on the repay order detail screen by type, reading the activity's order detail at
 * click time. Type 0 opens either the bill detail page or the bill page, depending on the settle
 * status. Type 1 downloads the order's file from the screen. Any other type opens the offline
 * installment detail page for the installment order number.
 */
package app.credit.callback2;

import android.view.View;

import app.resources7.ViewIds;
import app.util.CommonUtils;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.bean.resp.OcOrderDetailData;
import com.galviza.jalrevo.credit.bean.resp.OcOrderDetailResp;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayOrderDetailActivity;

public final class OcRepayOrderDetailClickListener implements View.OnClickListener {
    public final int type;
    public final OcRepayOrderDetailActivity activity;

    public OcRepayOrderDetailClickListener(OcRepayOrderDetailActivity ocRepayOrderDetailActivity, int type) {
        this.type = type;
        this.activity = ocRepayOrderDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OcOrderDetailResp orderDetail;
        OcOrderDetailData ocOrderDetailData;
        OcRepayOrderDetailActivity activity = this.activity;
        switch (type) {
            case 0: {
                orderDetail = activity.getOrderDetail();
                if (orderDetail != null) {
                    ocOrderDetailData = orderDetail.getData();
                    if (ocOrderDetailData != null) {
                        Integer settleStatus = ocOrderDetailData.getSettleStatus();
                        // A settle status of 0 opens the bill detail page and 1 opens the bill
                        // page, while null or any other value does nothing. For example, status 2
                        // enters this block, fails the check for 1 and returns without navigating.
                        if (settleStatus == null || settleStatus.intValue() != 0) {
                            Integer settleStatus2 = ocOrderDetailData.getSettleStatus();
                            if (settleStatus2 != null && settleStatus2.intValue() == 1) {
                                Postcard build = ARouter.getInstance().build("/credit_score/oc_bill_activity").withString("oc_card_no", activity.getCardNo());
                                Long billId = ocOrderDetailData.getBillId();
                                // A null bill id is sent as 0. The bill page takes the card number
                                // from the activity, while the bill detail branch takes it from
                                // the order data.
                                build.withLong("oc_bill_id", billId != null ? billId.longValue() : 0L).withLong("oc_future_repayment_date", 0L).navigation(activity);
                            }
                        } else {
                            Postcard build = ARouter.getInstance().build("/credit_score/oc_bill_detail_activity");
                            Long billId = ocOrderDetailData.getBillId();
                            build.withLong("oc_bill_id", billId != null ? billId.longValue() : 0L).withString("oc_card_no", ocOrderDetailData.getCardNo()).withLong("oc_future_repayment_date", 0L).navigation(activity);
                        }
                    }
                }
                return;
            }
            case 1: {
                // The download icon is made invisible before the download call starts, and nothing
                // in this branch makes it visible again.
                activity.getBillDetailTitle().downloadIcon.setVisibility(View.INVISIBLE);
                CommonUtils.downloadFile(activity.getOrderNo(), activity, activity.getBillDetailTitle(), activity.findViewById(ViewIds.scrollView));
                return;
            }
            default: {
                Postcard build = ARouter.getInstance().build("/credit_score/oc_offline_installment_detail_activity");
                orderDetail = activity.getOrderDetail();
                String installmentOrderNo;
                // A missing response or missing data sends a null installment order number, and
                // navigation still happens.
                if (orderDetail != null && (ocOrderDetailData = orderDetail.getData()) != null) {
                    installmentOrderNo = ocOrderDetailData.getInstallmentOrderNo();
                } else {
                    installmentOrderNo = null;
                }
                build.withString("oc_installment_order_id", installmentOrderNo).navigation();
                return;
            }
        }
    }
}
