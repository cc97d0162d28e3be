/*
 * Handles the two actions of the one-touch borrow view on the main fragment: opening the loan
 * agreement page with details from the repayment plan given at construction, and starting a borrow
 * order while the borrow button shows a loading state.
 */
package app.callback;

import android.os.Bundle;

import com.galviza.jalrevo.credit.logicmanager.OneTouchBorrowManager;
import app.drawee.AppUtils2;

import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.jalrevo.credit.bean.resp.CLBorrowCouponData;
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData;
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment;
import com.galviza.jalrevo.credit.ui.view.OneTouchBorrowView2;

public final class OneTouchBorrowCallback implements OneTouchBorrowView2.OneTouchBorrowListener2 {
    public final CLMainFragment fragment;
    public final CLRepaymentPlanData repaymentPlan;

    public OneTouchBorrowCallback(CLMainFragment fragment, CLRepaymentPlanData repaymentPlan) {
        this.fragment = fragment;
        this.repaymentPlan = repaymentPlan;
    }

    @Override
    public final void clickAgreement() {
        Bundle bundle = new Bundle();
        CLRepaymentPlanData repaymentPlan = this.repaymentPlan;
        // Every value is stored as text via String.valueOf; repaymentPlan must not be null, or
        // this line throws.
        bundle.putString("loanAmount", String.valueOf(repaymentPlan.getLoanAmount()));
        bundle.putString("repaymentDate", String.valueOf(repaymentPlan.getRepaymentDate()));
        CLBorrowCouponData coupon = repaymentPlan.getCoupon();
        // Without a coupon, the couponId entry is the text "null" rather than an absent key.
        bundle.putString("couponId", String.valueOf(coupon == null ? null : coupon.getCouponId()));
        bundle.putString("productSubId", String.valueOf(repaymentPlan.getProductSubId()));
        AppUtils2.goToRnPage(bundle, "NormalLoanAgreement");
    }

    @Override
    public final void clickBorrow() {
        OneTouchBorrowView2 oneTouchBorrowView = fragment.getOneTouchBorrowView();
        if (oneTouchBorrowView != null) {
            PpButton borrowButton = oneTouchBorrowView.getBorrowButton();
            if (borrowButton != null) {
                borrowButton.setLoading(true);
            }
        }
        // Runs even when the view or its button is missing, so the order is requested whether or
        // not a loading state was shown.
        OneTouchBorrowManager.Companion.getInstance().createBorrowOrder();
    }
}
