/*
 * Handles clicks on the bill detail screen, with the index fixed at construction choosing the
 * branch so one listener type serves several buttons. Every branch reads the activity's billDetail
 * field at click time and treats a null bill or a null field as absent. Index 0 opens an interest
 * dialog with the prompt text. Index 1 explains the service fee only when paid plus unpaid fees
 * exceed zero. Index 2 opens the LoanOverview page only for loan type 2, and any other index opens
 * the NormalLoanAgreement page.
 */
package app.vellelix;

import android.os.Bundle;
import android.view.View;

import app.dialog3.Builder;
import app.dialog3.MessageDialog;
import app.drawee.AppUtils2;
import app.resources7.ResourceIds;
import app.theme.PpStyleIds;
import app.util.CommonUtils;

import com.galviza.jalrevo.credit.bean.resp.CLBillDetailData;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBillDetailMoreActivity;
import com.galviza.jalrevo.credit.ui.dialog.CLInterestDialog;

import java.text.DecimalFormat;

/** Click handlers of {@link CLBillDetailMoreActivity}, selected by {@code index}. */
public final class BillDetailMoreClickListener implements View.OnClickListener {
  /**
   * Set by whoever creates the listener; every value other than 0, 1 and 2 takes the agreement
   * branch.
   */
  public final int index;
  public final CLBillDetailMoreActivity activity;

  /**
   * Keeps the activity rather than its bill, so each click sees whatever billDetail holds at that
   * moment.
   */
  public BillDetailMoreClickListener(CLBillDetailMoreActivity activity, int i) {
    this.index = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Both stay null unless a bill is loaded, and null is then what the dialog or the bundle
    // receives.
    String interestPrompt = null;
    String sourceLoanNo = null;
    switch (index) {
            case 0:
                    CLBillDetailMoreActivity activity = this.activity;
                    CLBillDetailData bill0 = activity.billDetail;
                    if (bill0 != null) {
                        interestPrompt = bill0.getInterestPrompt();
                    }
                    // The dialog is shown even without a bill, with a null prompt.
                    CLInterestDialog cLInterestDialog = new CLInterestDialog(activity, interestPrompt);
                    cLInterestDialog.show();
                    return;
            case 1:
                    CLBillDetailMoreActivity activity2 = this.activity;
                    CLBillDetailData bill = activity2.billDetail;
                    Long unpaidServiceFee;
                    // A missing bill and a missing fee both count as 0, so neither can make the
                    // sum positive on its own.
                    long longValue = (bill == null || (unpaidServiceFee = bill.getUnpaidServiceFee()) == null) ? 0L : unpaidServiceFee.longValue();
                    CLBillDetailData bill2 = activity2.billDetail;
                    Long paidServiceFee;
                    // Example: unpaid 0 and paid 150 sum to 150, which is above 0, so the dialog
                    // is built. Both 0, or both null, reach the plain return below and the click
                    // does nothing.
                    if (longValue + ((bill2 == null || (paidServiceFee = bill2.getPaidServiceFee()) == null) ? 0L : paidServiceFee.longValue()) > 0) {
                        // The percent pattern multiplies by 100 and keeps two decimals, so a rate
                        // of 0.0125 shows as 1.25%.
                        DecimalFormat decimalFormat = new DecimalFormat("0.00%");
                        Builder builder = new Builder(activity2);
                        builder.themeId = PpStyleIds.ppFlexiCashDialogTheme;
                        builder.title = MessageDialog.trimText(activity2.getString(app.resources9.ResourceIds.core_title_attention));
                        int cs_cl_service_fee_description = ResourceIds.cs_cl_service_fee_description;
                        CLBillDetailData bill3 = activity2.billDetail;
                        Double serviceFeeRate;
                        // A missing rate shows as 0.00%. It fills the first slot of the
                        // description string, with the max fee and then the min fee after it.
                        String format = decimalFormat.format((bill3 == null || (serviceFeeRate = bill3.getServiceFeeRate()) == null) ? 0.0d : serviceFeeRate.doubleValue());
                        CLBillDetailData bill4 = activity2.billDetail;
                        Long maxServiceFee;
                        // The max and min fees fall back to 0 when absent, and both go through
                        // formatCurrency with true as its second argument.
                        String formatCurrency = CommonUtils.formatCurrency((bill4 == null || (maxServiceFee = bill4.getMaxServiceFee()) == null) ? 0L : maxServiceFee.longValue(), true);
                        CLBillDetailData bill5 = activity2.billDetail;
                        Long minServiceFee;
                        builder.message = activity2.getString(cs_cl_service_fee_description, format, formatCurrency, CommonUtils.formatCurrency((bill5 == null || (minServiceFee = bill5.getMinServiceFee()) == null) ? 0L : minServiceFee.longValue(), true));
                        builder.setPositiveButton(app.resources9.ResourceIds.core_got_it, null);
                        builder.create().show();
                        return;
                    }
                    return;
            case 2:
                    CLBillDetailMoreActivity activity3 = this.activity;
                    CLBillDetailData bill6 = activity3.billDetail;
                    if (bill6 != null) {
                        Integer loanType = bill6.getLoanType();
                        // Only loan type 2 navigates; a null type or any other value returns
                        // without action, as does a missing bill.
                        if (loanType == null || loanType.intValue() != 2) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        CLBillDetailData bill7 = activity3.billDetail;
                        if (bill7 != null) {
                            sourceLoanNo = bill7.getSourceLoanNo();
                        }
                        // The key is loanNo but the value is the bill's source loan number, not
                        // the getLoanNo value that the default branch sends.
                        bundle.putString("loanNo", sourceLoanNo);
                        AppUtils2.goToRnPage(bundle, "LoanOverview");
                        return;
                    }
                    return;
            default:
                    CLBillDetailMoreActivity activity4 = this.activity;
                    Bundle bundle2 = new Bundle();
                    CLBillDetailData bill8 = activity4.billDetail;
                    bundle2.putString("loanNo", bill8 != null ? bill8.getLoanNo() : null);
                    CLBillDetailData bill9 = activity4.billDetail;
                    // String.valueOf on a null reference yields the text "null". With no bill or
                    // no term, the page therefore gets the string "null" instead of a missing key;
                    // loanType below behaves the same.
                    bundle2.putString("largeLoanTerm", String.valueOf(bill9 != null ? bill9.getLargeLoanTerm() : null));
                    CLBillDetailData bill10 = activity4.billDetail;
                    bundle2.putString("loanType", String.valueOf(bill10 != null ? bill10.getLoanType() : null));
                    // The index sent here is always the string "1", whatever this listener's own
                    // index field holds.
                    bundle2.putString("index", "1");
                    AppUtils2.goToRnPage(bundle2, "NormalLoanAgreement");
                    return;
        }
  }
}
