/*
 * Handles clicks on the repay order detail activity, with the index fixed at construction choosing
 * the action. Index 0 hides the title's download icon and downloads a file for the activity's
 * orderNo. Any other index opens either the loan overview page or the bill detail screen,
 * depending on the term count in the activity's orderDetailResp. That response is read again at
 * each step, and a null at any level falls back to a default.
 */
package app.vellelix;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.bean.resp.CLOrderDetailData;
import com.galviza.jalrevo.credit.bean.resp.CLOrderDetailResp;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepayOrderDetailActivity;

import app.drawee.AppUtils2;
import app.resources7.ViewIds;
import app.util.CommonUtils;

/**
 * Click handler of the repay order detail screen; the index picks the action.
 */
public final class RepayOrderDetailClickListener
implements View.OnClickListener {
    public final CLRepayOrderDetailActivity activity;
    public final int index;

    public RepayOrderDetailClickListener(CLRepayOrderDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CLRepayOrderDetailActivity activity = this.activity;
        // Case 0 drops out of the switch to the download code at the end.
        switch (this.index) {
            default: {
                // The term stays 0 when the response, its data or the term is null, so a missing
                // term takes the bill detail route. For example, a term of 3 opens the overview,
                // while 1 or 0 opens bill detail.
                int largeLoanTerm = 0;
                CLOrderDetailResp orderDetailResp = activity.orderDetailResp;
                if (orderDetailResp != null) {
                    CLOrderDetailData data = orderDetailResp.getData();
                    if (data != null) {
                        Integer term = data.getLargeLoanTerm();
                        if (term != null) {
                            largeLoanTerm = term;
                        }
                    }
                }
                // Multi-term loans open the loan overview, single-term ones the bill detail
                if (largeLoanTerm > 1) {
                    Bundle bundle = new Bundle();
                    CLOrderDetailData data;
                    String loanNo;
                    // The response is read from the activity again here, and a null response or
                    // data puts a null loanNo into the bundle.
                    if ((orderDetailResp = activity.orderDetailResp) != null && (data = orderDetailResp.getData()) != null) {
                        loanNo = data.getLoanNo();
                    } else {
                        loanNo = null;
                    }
                    bundle.putString("loanNo", loanNo);
                    AppUtils2.goToRnPage(bundle, "LoanOverview");
                    return;
                }
                Postcard postcard = ARouter.getInstance().build("/credit_score/cl_bill_detail_activity");
                CLOrderDetailData data;
                Long billId;
                long billIdValue;
                // A missing response, data or bill id sends 0 as cl_bill_id.
                if ((orderDetailResp = activity.orderDetailResp) != null && (data = orderDetailResp.getData()) != null && (billId = data.getBillId()) != null) {
                    billIdValue = billId;
                } else {
                    billIdValue = 0L;
                }
                postcard.withLong("cl_bill_id", billIdValue).navigation();
                return;
            }
            case 0: 
        }
        int defaultValue = CLRepayOrderDetailActivity.DEFAULT_VALUE;
        // The icon is hidden but keeps its space in the title layout.
        activity.getBillDetailTitle().downloadIcon.setVisibility(View.INVISIBLE);
        // Passes the order number, the activity itself, the title view and the scroll view to
        // CommonUtils.downloadFile.
        CommonUtils.downloadFile(activity.orderNo, activity, activity.getBillDetailTitle(), activity.findViewById(ViewIds.scrollView));
    }
}
