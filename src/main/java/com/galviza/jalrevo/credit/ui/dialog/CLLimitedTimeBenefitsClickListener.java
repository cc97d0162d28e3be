/*
 * Handles clicks in CLLimitedTimeBenefitsDialogFragment, where index 0 sends the user to repayment
 * and any other index just dismisses. For index 0, a single outstanding account of type 6, 7 or 9
 * with a positive bill opens that account's own repay page. Any other non-empty list opens the
 * LoanRepayMix page. Every navigation dismisses the fragment first.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.credit.bean.OutstandingAccount;

import java.util.List;

import app.util.AppCommonUtils;

public final class CLLimitedTimeBenefitsClickListener implements View.OnClickListener {
    public final int index;
    public final CLLimitedTimeBenefitsDialogFragment fragment;

    public CLLimitedTimeBenefitsClickListener(CLLimitedTimeBenefitsDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CLLimitedTimeBenefitsDialogFragment fragment = this.fragment;
        switch (index) {
            case 0: {
                List<OutstandingAccount> list = fragment.getOutstandingAccounts();
                // A null or empty account list does nothing: the fragment stays open and no page
                // is opened.
                if (list != null && !list.isEmpty()) {
                    // A single account with an outstanding bill opens its own repay page
                    if (list.size() == 1) {
                        OutstandingAccount outstandingAccount = list.get(0);
                        Integer accountType = outstandingAccount.accountType;
                        // Replaces a null bill amount so that it fails the > 0 test. Only the type
                        // 9 branch reads this variable; the other two branches write -1 inline.
                        long noAmount = -1L;
                        // A type 6 account with a bill above zero, such as 1500, dismisses the
                        // fragment and routes to the card repay activity with its card number. A
                        // bill of 0 or null skips to the checks below and, failing those, ends on
                        // the combined page.
                        if (accountType != null && accountType.intValue() == 6) {
                            Long billAmount = outstandingAccount.billOutstandingAmount;
                            if ((billAmount != null ? billAmount.longValue() : -1L) > 0L) {
                                fragment.dismiss();
                                ARouter.getInstance().build("/credit_score/oc_repay_activity")
                                        .withString("oc_repay_card_no", outstandingAccount.cardNo)
                                        .navigation(fragment.getContext());
                                return;
                            }
                        }
                        // An account has one type, so at most one of the three type blocks can
                        // return early.
                        Integer accountType7 = outstandingAccount.accountType;
                        if (accountType7 != null && accountType7.intValue() == 7) {
                            Long billAmount = outstandingAccount.billOutstandingAmount;
                            if ((billAmount != null ? billAmount.longValue() : -1L) > 0L) {
                                fragment.dismiss();
                                // The LoanRepayHome page receives the card number, the loan
                                // product and repayAllFlag set to false. The type 9 branch below
                                // builds the same Bundle.
                                Bundle bundle = new Bundle();
                                bundle.putString("cardNo", outstandingAccount.cardNo);
                                bundle.putString("loanProduct", outstandingAccount.loanProduct);
                                bundle.putBoolean("repayAllFlag", false);
                                app.drawee.AppUtils2.goToRnPage(bundle, "LoanRepayHome");
                                return;
                            }
                        }
                        Integer accountType9 = outstandingAccount.accountType;
                        if (accountType9 != null && accountType9.intValue() == 9) {
                            Long billAmount = outstandingAccount.billOutstandingAmount;
                            if ((billAmount != null ? billAmount.longValue() : noAmount) > 0L) {
                                fragment.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putString("cardNo", outstandingAccount.cardNo);
                                bundle.putString("loanProduct", outstandingAccount.loanProduct);
                                bundle.putBoolean("repayAllFlag", false);
                                app.drawee.AppUtils2.goToRnPage(bundle, "LoanRepayHome");
                                return;
                            }
                        }
                    }
                    // Reached with two or more accounts, or with one account whose type is not 6,
                    // 7 or 9 or whose bill is not positive. goToRnPage receives a null Bundle
                    // here.
                    fragment.dismiss();
                    app.drawee.AppUtils2.goToRnPage(null, "LoanRepayMix");
                }
                return;
            }
            // Every index other than 0 only closes the fragment.
            default:
                fragment.dismiss();
                return;
        }
    }
}
