package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 class backs seventeen view lookups in CLBorrowRepaymentDialog, and ids 0 to 15 are
 * mapped explicitly. The id passed to the constructor decides which lookup every invoke performs,
 * so ids and getters must stay aligned.
 */
public final class CLBorrowRepaymentDialogProvider implements Function0 {
    public final int id;
    public final CLBorrowRepaymentDialog receiver;

    public CLBorrowRepaymentDialogProvider(CLBorrowRepaymentDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return CLBorrowRepaymentDialog.getConfirmBt(this.receiver);
            case 1:
                return CLBorrowRepaymentDialog.getOriginTotalInterestTv(this.receiver);
            case 2:
                return CLBorrowRepaymentDialog.getBwAllInterestAmountTv(this.receiver);
            case 3:
                return CLBorrowRepaymentDialog.getInterestTipsImg(this.receiver);
            case 4:
                return CLBorrowRepaymentDialog.getOriginInterestRateTv(this.receiver);
            case 5:
                return CLBorrowRepaymentDialog.getBwDailyInterestRateTv(this.receiver);
            case 6:
                return CLBorrowRepaymentDialog.getServiceFeeAmountTv(this.receiver);
            case 7:
                return CLBorrowRepaymentDialog.getCouponGroup(this.receiver);
            case 8:
                return CLBorrowRepaymentDialog.getCouponContentTv(this.receiver);
            case 9:
                return CLBorrowRepaymentDialog.getBorrowAllGroup(this.receiver);
            case 10:
                return CLBorrowRepaymentDialog.getBorrowAllDiscountValueTv(this.receiver);
            case 11:
                return CLBorrowRepaymentDialog.getCouponTitleTv(this.receiver);
            case 12:
                return CLBorrowRepaymentDialog.getPrincipalAmountTv(this.receiver);
            case 13:
                return CLBorrowRepaymentDialog.getRepayAmountTv(this.receiver);
            case 14:
                return CLBorrowRepaymentDialog.getIvClose4(this.receiver);
            case 15:
                return CLBorrowRepaymentDialog.getRepaymentPlanRv(this.receiver);
            // Every id above 15, and any negative id, returns the divider view. Adding a lookup
            // therefore needs a new case rather than a change to this default.
            default:
                return CLBorrowRepaymentDialog.getRepaymentPlanDividerView(this.receiver);
        }
    }
}
