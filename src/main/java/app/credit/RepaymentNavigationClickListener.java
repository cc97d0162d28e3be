/*
 * Opens a credit-score repayment screen through ARouter when clicked, with the route chosen by the
 * action fixed at construction. Action 0 starts the current-bill repayment flow for an installment
 * loan, and any other value opens the bill detail page. Both routes read the bill id from the
 * current repayment detail's cash repayment info, and mainPageData must not be null at click time.
 */
package app.credit;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.bean.resp.CashRepaymentInfo;
import com.galviza.jalrevo.credit.bean.resp.CurrentRepaymentDetail;
import com.galviza.jalrevo.credit.bean.resp.InstallmentLoanMainPageData;
import com.galviza.jalrevo.credit.view.InstallmentLoanView;

public final class RepaymentNavigationClickListener implements View.OnClickListener {

    public final int action;

    public final InstallmentLoanMainPageData mainPageData;

    public RepaymentNavigationClickListener(InstallmentLoanMainPageData mainPageData, int action) {
        this.action = action;
        this.mainPageData = mainPageData;
    }


    @Override
    public final void onClick(View view) {

        InstallmentLoanMainPageData installmentLoanMainPageData = this.mainPageData;

        switch (action) {


            case 0: {

                int defaultValue = InstallmentLoanView.DEFAULT_VALUE;

                Postcard postcard = ARouter.getInstance().build("/credit_score/cl_repayment_activity");
                CurrentRepaymentDetail currentRepaymentDetail = installmentLoanMainPageData.getCurrentRepaymentDetail();
                CashRepaymentInfo cashRepaymentInfo;
                Long billId;
                if (currentRepaymentDetail != null
                        && (cashRepaymentInfo = currentRepaymentDetail.getCashRepaymentInfo()) != null) {
                    billId = cashRepaymentInfo.getBillId();
                } else {
                    billId = null;
                }
                // The id is sent as a string, and String.valueOf turns a missing id into the text
                // "null"; for example, no repayment detail sends "null" rather than omitting the
                // extra.
                postcard.withString("cl_repayment_bill_id", String.valueOf(billId))
                        .withString("cl_repayment_loan_product", "INSTALLMENT_LOAN")
                        .withString("cl_repay_scope_flag", "cl_all_current_bill")
                        .navigation();
                break;
            }

            default: {

                int defaultValue2 = InstallmentLoanView.DEFAULT_VALUE;

                Postcard postcard = ARouter.getInstance().build("/credit_score/cl_bill_detail_activity");
                CurrentRepaymentDetail currentRepaymentDetail = installmentLoanMainPageData.getCurrentRepaymentDetail();
                CashRepaymentInfo cashRepaymentInfo;
                Long billId;
                long billIdValue;
                if (currentRepaymentDetail != null
                        && (cashRepaymentInfo = currentRepaymentDetail.getCashRepaymentInfo()) != null
                        && (billId = cashRepaymentInfo.getBillId()) != null) {
                    // Unboxed only after the null check; any missing link, such as a null cash
                    // repayment info, sends 0 as cl_bill_id.
                    billIdValue = billId;
                } else {
                    billIdValue = 0L;
                }
                // navigation() starts the route with the extras attached here.
                postcard.withLong("cl_bill_id", billIdValue)
                        .navigation();
                break;
            }

        }
    }
}
