/*
 * Handles clicks on the cash loan bill detail activity, with the index fixed at construction
 * choosing one of six actions. Each action reads the activity's applyId, loanNo, billId or
 * currentBill fields at click time, so those fields must be filled before a click can happen. Some
 * actions open a page named by a string through AppUtils2.goToRnPage with a Bundle of arguments.
 * One routes through ARouter to the repayment list, and two show dialogs built from the current
 * bill.
 */
package app.vellelix;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.bean.resp.CLCurrentBillData;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBillDetailActivity;
import com.galviza.jalrevo.credit.ui.dialog.CLInterestDialog;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import kotlin.Pair;

import app.drawee.AppUtils2;
import util.CommonUtils;
import app.dialog3.Builder;
import app.dialog3.MessageDialog;
import app.account.res.StringIds;
import app.resources9.ResourceIds;

/**
 * Click handler of the cash loan bill detail screen; the index picks the action.
 */
public final class BillDetailClickListener
implements View.OnClickListener {
    public final CLBillDetailActivity activity;
    public final int index;

    public BillDetailClickListener(CLBillDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CLBillDetailActivity activity = this.activity;
        // Index 0 drops out of the switch to the amount details page at the end. Index 1 shows the
        // interest dialog, 2 the service fee dialog, 3 the loan overview, 4 the repayment list,
        // and any other index the repay home page.
        switch (this.index) {
            default: {
                String loanProduct = null;
                CLCurrentBillData currentBill = activity.currentBill;
                Integer accountType;
                if (currentBill != null) {
                    accountType = currentBill.getAccountType();
                } else {
                    accountType = null;
                }
                // Account type 9 is an installment loan, 14 a business loan
                if (accountType == null || accountType != 9) {
                    if (accountType != null && accountType == 14) {
                        loanProduct = "JALREVO_BUSINESS_LOAN";
                    }
                } else {
                    loanProduct = "INSTALLMENT_LOAN";
                }
                // With no bill, or an account type other than 9 or 14, loanProduct is put into the
                // bundle as null.
                Bundle bundle = new Bundle();
                // String.valueOf on a null Long billId gives the text "null", not a missing key.
                bundle.putString("billId", String.valueOf(activity.billId));
                bundle.putString("loanProduct", loanProduct);
                bundle.putBoolean("repayAllFlag", false);
                AppUtils2.goToRnPage(bundle, "LoanRepayHome");
                return;
            }
            case 4: {
                Postcard postcard = ARouter.getInstance().build("/credit_score/cl_bill_repayment_list_activity");
                Long billId = activity.billId;
                // A missing billId is sent as 0.
                postcard.withLong("cl_repayment_list_bill_id", billId != null ? billId.longValue() : 0L).navigation();
                return;
            }
            case 3: {
                Bundle bundle = new Bundle();
                CLCurrentBillData currentBill = activity.currentBill;
                bundle.putString("loanNo", currentBill != null ? currentBill.getLoanNo() : null);
                AppUtils2.goToRnPage(bundle, "LoanOverview");
                return;
            }
            case 2: {
                // The percent pattern multiplies by 100 and keeps two decimals, so a rate of
                // 0.0125 shows as 1.25%.
                NumberFormat format = new DecimalFormat("0.00%");
                Builder builder = new Builder(activity);
                builder.title = MessageDialog.trimText(activity.getString(ResourceIds.core_title_attention));
                int descriptionRes = StringIds.cs_cl_service_fee_description;
                CLCurrentBillData currentBill = activity.currentBill;
                Double serviceFeeRate;
                double rate;
                // A missing bill or rate falls back to 0.0, which shows as 0.00%.
                if (currentBill != null && (serviceFeeRate = currentBill.getServiceFeeRate()) != null) {
                    rate = serviceFeeRate;
                } else {
                    rate = 0.0;
                }
                String formattedRate = format.format(rate);
                CLCurrentBillData maxFeeBill = activity.currentBill;
                String maxServiceFee = CommonUtils.formatAmount(maxFeeBill != null ? maxFeeBill.getMaxServiceFee() : null);
                CLCurrentBillData minFeeBill = activity.currentBill;
                // The description string gets three format arguments in this order: the percentage
                // rate, the formatted maximum fee, and the formatted minimum fee.
                builder.message = activity.getString(descriptionRes, formattedRate, maxServiceFee,
                        CommonUtils.formatAmount(minFeeBill != null ? minFeeBill.getMinServiceFee() : null));
                builder.setPositiveButton(ResourceIds.core_got_it, null);
                builder.create().show();
                return;
            }
            case 1: {
                CLCurrentBillData currentBill = activity.currentBill;
                // With no bill loaded, the dialog receives a null prompt.
                new CLInterestDialog(activity, currentBill != null ? currentBill.getInterestPrompt() : null).show();
                return;
            }
            case 0: 
        }
        // Only index 0 reaches this point. applyId, loanNo and billId go to the amount details
        // page as they stand, nulls included.
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("applyId", activity.applyId);
        pairs[1] = new Pair<>("loanNo", activity.loanNo);
        pairs[2] = new Pair<>("billId", activity.billId);
        AppUtils2.goToRnPage(BundleKt.bundleOf(pairs), "LoanAmountDetails");
    }
}
