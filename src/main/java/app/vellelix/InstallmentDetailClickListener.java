/*
 * One click handler shared by several controls on the installment detail screen, with the index
 * chosen at construction. Index 0 opens the repay-all page and 1 the amount details page, 2 routes
 * to the repayment list, 3 shows the interest dialog, and any other value shows the service fee
 * dialog. Every branch reads activity.loanNo or activity.billDetail when the click happens, so it
 * reflects whatever the activity holds at that moment.
 */
package app.vellelix;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.bean.resp.CLBillDetailData;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLInstallmentDetailActivity;

import java.text.DecimalFormat;

import util.CommonUtils;
import app.dialog3.Builder;
import app.drawee.AppUtils2;
import app.resources7.ResourceIds;


public final class InstallmentDetailClickListener implements View.OnClickListener {
    public final int index;
    public final CLInstallmentDetailActivity activity;

    public InstallmentDetailClickListener(CLInstallmentDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CLInstallmentDetailActivity activity = this.activity;
        switch (index) {
            case 0:
                CLBillDetailData cLBillDetailData = activity.billDetail;
                // loanProduct stays null unless bill detail is loaded and its account type is
                // exactly 9. A null account type or any other value leaves the extra null.
                String str = null;
                if (cLBillDetailData != null) {
                    Integer accountType = cLBillDetailData.getAccountType();
                    if (accountType != null && accountType.intValue() == 9) {
                        str = "INSTALLMENT_LOAN";
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("loanProduct", str);
                bundle.putString("loanNo", activity.loanNo);
                // This entry always asks for the full amount, with repayAllFlag set to true.
                bundle.putBoolean("repayAllFlag", true);
                AppUtils2.goToRnPage(bundle, "LoanRepayHome");
                return;
            case 1:
                Bundle bundle2 = new Bundle();
                bundle2.putString("loanNo", activity.loanNo);
                AppUtils2.goToRnPage(bundle2, "LoanAmountDetails");
                return;
            case 2:
                // Routes by ARouter path, with the loan number passed as a string extra under the
                // key the target screen reads.
                ARouter.getInstance().build("/credit_score/cl_bill_repayment_list_activity").withString("cl_repayment_list_loan_no", activity.loanNo).navigation();
                return;
            case 3:
                Builder builder = new Builder(activity);
                builder.title = activity.getString(ResourceIds.cs_interest_dialog_title);
                CLBillDetailData cLBillDetailData2 = activity.billDetail;
                // Before bill detail is loaded, the dialog gets a null message and shows only the
                // title.
                builder.message = cLBillDetailData2 != null ? cLBillDetailData2.getInterestPrompt() : null;
                builder.setPositiveButton(ResourceIds.cs_agree_now, null);
                builder.create().show();
                return;
            default:
                // The default branch covers index 4 and any other value. The pattern "0.00%"
                // multiplies by 100, so a rate of 0.0125 becomes "1.25%", and a null rate formats
                // as "0.00%".
                DecimalFormat decimalFormat = new DecimalFormat("0.00%");
                Builder builder2 = new Builder(activity);
                builder2.title = activity.getString(app.resources9.ResourceIds.core_title_attention);
                int i6 = ResourceIds.cs_cl_service_fee_description;
                CLBillDetailData cLBillDetailData3 = activity.billDetail;
                Double serviceFeeRate = cLBillDetailData3 != null ? cLBillDetailData3.getServiceFeeRate() : null;
                String format = decimalFormat.format(serviceFeeRate != null ? serviceFeeRate.doubleValue() : 0.0d);
                CLBillDetailData cLBillDetailData4 = activity.billDetail;
                String formatAmount = CommonUtils.formatAmount(cLBillDetailData4 != null ? cLBillDetailData4.getMaxServiceFee() : null);
                CLBillDetailData cLBillDetailData5 = activity.billDetail;
                // The three format arguments fill the string resource in order: the rate as a
                // percentage, then the maximum fee, then the minimum fee. A missing bill detail
                // passes null to formatAmount.
                builder2.message = activity.getString(i6, format, formatAmount, CommonUtils.formatAmount(cLBillDetailData5 != null ? cLBillDetailData5.getMinServiceFee() : null));
                builder2.setPositiveButton(ResourceIds.cs_got_it, null);
                builder2.create().show();
                return;
        }
    }
}
