/*
 * Routes taps on a borrowing screen to actions on the fragment it was built with, choosing the
 * action by an integer kind fixed at construction. Kinds 0 and 1 drive the amount keyboard, kind 2
 * opens a date dialog, kinds 3 and 4 open the coupon dialog, and any other value records a click
 * event and then completes the flow.
 */
package app.credit.vellelix;

import app.util.CommonUtils;
import app.util.StatisticsUtil;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.galviza.jalrevo.credit.bean.rsp.CLCanBorrowData;
import com.galviza.jalrevo.credit.ui.dialog.CLBorrowDateDisableDialog;
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLBorrowBaseFragment;

public final class CLBorrowClickListener implements View.OnClickListener {
    // Selects which click action is run.
    public final int kind;
    public final CLBorrowBaseFragment fragment;

    public CLBorrowClickListener(CLBorrowBaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CLCanBorrowData canBorrowData;
        Long maxLoanAmt;
        // Kinds 3 and 4 share one action, and the default branch catches every value outside 0 to
        // 4, including negatives.
        switch (this.kind) {
            case 0:
                CLBorrowBaseFragment fragment = this.fragment;
                fragment.showKeyboard(true);
                return;
            case 1:
                CLBorrowBaseFragment fragment2 = this.fragment;
                canBorrowData = fragment2.canBorrowData;
                // Fills the amount field with the formatted maximum loan amount; if canBorrowData
                // or its max amount is null, 0L is formatted instead.
                fragment2.getAmountEditText().setText(new SpannableStringBuilder(CommonUtils.formatAmountIntegerPart((canBorrowData == null || (maxLoanAmt = canBorrowData.getMaxLoanAmt()) == null) ? 0L : maxLoanAmt.longValue())));
                fragment2.showKeyboard(false);
                // onBorrowResult runs only after the new amount is in the field and the keyboard
                // is hidden.
                fragment2.onBorrowResult();
                return;
            case 2:
                CLBorrowBaseFragment fragment3 = this.fragment;
                new CLBorrowDateDisableDialog(fragment3.getContext()).show();
                return;
            case 3:
                CLBorrowBaseFragment fragment4 = this.fragment;
                fragment4.showCouponDialog();
                return;
            case 4:
                CLBorrowBaseFragment fragment5 = this.fragment;
                fragment5.showCouponDialog();
                return;
            default:
                CLBorrowBaseFragment fragment6 = this.fragment;
                StatisticsUtil.getInstance().trackClick("JalrevoLoanTrialElementClick_Next");
                fragment6.complete();
                return;
        }
    }
}
