/*
 * Defers lookups of the repayment dialog's views: each instance holds one of seventeen selector
 * ids, and invoke calls the dialog's findViewById with the matching credit resource id. The result
 * is returned untyped for the caller to cast. The views cover the confirm button, interest and
 * rate texts, the service fee, the coupon and borrow-all groups, the principal and repayment
 * amounts, the close icon and the repayment plan list with its divider. Nothing is cached, so each
 * invoke repeats the lookup.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import kotlin.jvm.functions.Function0;

public final class CLBorrowRepaymentDialogProvider implements Function0 {
    public final int id;
    public final CLBorrowRepaymentDialog receiver;

    public CLBorrowRepaymentDialogProvider(CLBorrowRepaymentDialog receiver, int i) {
        this.id = i;
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each selector must match the number used when the provider is created; renumbering a
        // case changes which view every existing caller receives.
        switch (this.id) {
            case 0:
                return this.receiver.findViewById(credit.R.id.confirm_bt);
            case 1:
                return this.receiver.findViewById(credit.R.id.origin_total_interest_tv);
            case 2:
                return this.receiver.findViewById(credit.R.id.bw_all_interest_amount_tv);
            case 3:
                return this.receiver.findViewById(credit.R.id.interest_tips_img);
            case 4:
                return this.receiver.findViewById(credit.R.id.origin_interest_rate_tv);
            case 5:
                return this.receiver.findViewById(credit.R.id.bw_daily_interest_rate_tv);
            case 6:
                return this.receiver.findViewById(credit.R.id.service_fee_amount_tv);
            case 7:
                return this.receiver.findViewById(credit.R.id.coupon_group);
            case 8:
                return this.receiver.findViewById(credit.R.id.coupon_content_tv);
            case 9:
                return this.receiver.findViewById(credit.R.id.borrow_all_group);
            case 10:
                return this.receiver.findViewById(credit.R.id.borrow_all_discount_value_tv);
            case 11:
                return this.receiver.findViewById(credit.R.id.coupon_title_tv);
            case 12:
                return this.receiver.findViewById(credit.R.id.principal_amount_tv);
            case 13:
                return this.receiver.findViewById(credit.R.id.repay_amount_tv);
            case 14:
                return this.receiver.findViewById(credit.R.id.ivClose);
            case 15:
                return this.receiver.findViewById(credit.R.id.repayment_plan_rv);
            // Id 16 and every unmatched value fall here and return the divider view.
            default:
                return this.receiver.findViewById(credit.R.id.repayment_plan_divider_view);
        }
    }
}
