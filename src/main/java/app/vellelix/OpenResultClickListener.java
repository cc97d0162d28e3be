/*
 * Handles clicks on the open-result screen, with the type code fixed at construction choosing the
 * behaviour. Type 0 goes back and records a click event. Type 1 builds a Bundle from the
 * activity's accountData and its flexi-cash risk level and opens the "AboutInstallmentLoan" page.
 * Type 2 and every other code dispatch on the clicked view's id to borrowNow or
 * jumpToLoanAgreement: type 2 matches the double-open ids and the default matches the single-open
 * ones. The listener reads accountData at click time, so it sees whatever the activity holds then.
 */
package app.vellelix;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountData;
import com.galviza.jalrevo.credit.bean.resp.CardRiskLevelResp;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenResultActivity;

import app.drawee.AppUtils2;
import app.resources7.ViewIds;
import app.util.StatisticsUtil;

public final class OpenResultClickListener implements View.OnClickListener {
    public final CLOpenResultActivity activity;
    public final int type;

    public OpenResultClickListener(CLOpenResultActivity cLOpenResultActivity, int type) {
        this.type = type;
        this.activity = cLOpenResultActivity;
    }

    @Override
    public final void onClick(View view) {
        // Empty fallback for termSpanUnit, also passed as the third tracking argument.
        String str = "";
        // Zero fallback when the risk level has no term or termSpan, so both keys are written
        // whenever the bundle is built.
        Number number = 0;
        CLOpenResultActivity cLOpenResultActivity = this.activity;
        switch (this.type) {
            case 0: {
                // Back navigation runs before the tracking call.
                cLOpenResultActivity.onBackPressed();
                StatisticsUtil.getInstance().trackClickElement("CLOpenResultActivity_element_click", "mtb_back_iv", str);
                return;
            }
            case 1:
                CLOpenAccountData cLOpenAccountData = cLOpenResultActivity.accountData;
                // Without accountData or a flexi-cash risk level the click does nothing and no
                // page opens.
                if (cLOpenAccountData != null) {
                    CardRiskLevelResp flexiCashRiskLevel = cLOpenAccountData.getFlexiCashRiskLevel();
                    if (flexiCashRiskLevel != null) {
                        Bundle bundle = new Bundle();
                        CLOpenAccountData limitData = cLOpenResultActivity.accountData;
                        Long creditLimit;
                        long amount = 0;
                        // amount stays 0 when the credit limit is null; for example, a limit of
                        // 5000 is stored as 5000L under "amount".
                        if (!(limitData == null || (creditLimit = limitData.getCreditLimit()) == null)) {
                            amount = creditLimit.longValue();
                        }
                        bundle.putLong("amount", amount);
                        Number term = flexiCashRiskLevel.getTerm() == null ? number : flexiCashRiskLevel.getTerm();
                        if (term != null) {
                            bundle.putInt("term", term.intValue());
                        }
                        Number termSpan = flexiCashRiskLevel.getTermSpan() == null ? number : flexiCashRiskLevel.getTermSpan();
                        if (termSpan != null) {
                            bundle.putInt("termSpan", termSpan.intValue());
                        }
                        // XOR with true negates isEmpty, so a null or empty unit becomes the empty
                        // string and a unit such as "day" is kept.
                        String termSpanUnit = TextUtils.isEmpty(flexiCashRiskLevel.getTermSpanUnit()) ^ true ? flexiCashRiskLevel.getTermSpanUnit() : str;
                        if (termSpanUnit != null) {
                            bundle.putString("termSpanUnit", termSpanUnit);
                        }
                        AppUtils2.goToRnPage(bundle, "AboutInstallmentLoan");
                        return;
                    }
                    return;
                }
                return;
            case 2: {
                // Views with any other id are ignored.
                int id = view.getId();
                if (id == ViewIds.cl_double_both_borrow_tv) {
                    cLOpenResultActivity.borrowNow();
                    return;
                } else if (id == ViewIds.cl_double_open_agreement_tv) {
                    cLOpenResultActivity.jumpToLoanAgreement();
                    return;
                } else {
                    return;
                }
            }
            default: {
                int id = view.getId();
                if (id == ViewIds.cl_both_borrow_tv) {
                    cLOpenResultActivity.borrowNow();
                    return;
                } else if (id == ViewIds.cl_open_agreement_tv) {
                    cLOpenResultActivity.jumpToLoanAgreement();
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
