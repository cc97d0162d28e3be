/*
 * Routes a tap on the installment-loan borrow button either to the loan view's borrow callback or
 * to the unfreeze screen. When neither block flag is set and the credit card's account status is
 * anything but 1, the tap goes to the view's OnButtonClickListener. Otherwise, only an installment
 * card status of 4 opens the unfreeze route. All inputs are fixed at construction.
 */
package app.credit;

import android.view.View;

import app.drawee.AppUtils2;
import com.galviza.jalrevo.credit.bean.resp.InstallmentLoanCardInfo;
import com.galviza.jalrevo.credit.bean.resp.InstallmentLoanMainPageData;
import com.galviza.jalrevo.credit.bean.rsp.CLMainCreditCard;
import com.galviza.jalrevo.credit.bean.rsp.CLMainData;
import com.galviza.jalrevo.credit.view.InstallmentLoanView;

public final class BorrowClickListener implements View.OnClickListener {

    public final boolean isCreditBlocked;

    public final boolean isLoanBlocked;

    public final CLMainData clMainData;

    public final InstallmentLoanMainPageData mainPageData;

    public final InstallmentLoanView loanView;

    public BorrowClickListener(boolean isCreditBlocked, boolean isLoanBlocked, CLMainData clMainData, InstallmentLoanMainPageData mainPageData, InstallmentLoanView loanView) {
        this.isCreditBlocked = isCreditBlocked;
        this.isLoanBlocked = isLoanBlocked;
        this.clMainData = clMainData;
        this.mainPageData = mainPageData;
        this.loanView = loanView;
    }

    @Override
    public final void onClick(View view) {

        int defaultValue = InstallmentLoanView.DEFAULT_VALUE;

        // Example: both flags false with credit card status 2, or with a null data, card or
        // status, takes the borrow callback. Both flags false with status 1, or either flag true,
        // falls through to the unfreeze check.
        if (!this.isCreditBlocked && !this.isLoanBlocked) {
            CLMainData cLMainData = this.clMainData;
            CLMainCreditCard creditCard;
            Integer accountStatus;
            if (cLMainData == null
                    || (creditCard = cLMainData.getCreditCard()) == null
                    || (accountStatus = creditCard.getAccountStatus()) == null
                    || accountStatus.intValue() != 1) {
                InstallmentLoanView.OnButtonClickListener onButtonClickListener = this.loanView.onButtonClickListener;
                if (onButtonClickListener != null) {
                    onButtonClickListener.onBorrowClick();
                }
                return;
            }
        }
        // mainPageData is read only on this fall-through path and must not be null here; a null
        // card info or any status other than 4 does nothing.
        InstallmentLoanCardInfo installmentLoanCardInfo = this.mainPageData.getInstallmentLoanCardInfo();
        if (installmentLoanCardInfo != null) {
            Integer num = installmentLoanCardInfo.getAccountStatus();
            if (num != null && num.intValue() == 4) {
                AppUtils2.jumpToPath("/credit_score/unfreeze_activity");
            }
        }
    }
}
