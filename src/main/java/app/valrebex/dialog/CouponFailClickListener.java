/*
 * Closes the coupon-failure dialog when a view is clicked, using dismissAllowingStateLoss so the
 * dismissal still goes ahead after the host has saved its state.
 */
package app.valrebex.dialog;

import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.CashCouponFailDialogFragment;

public final class CouponFailClickListener implements View.OnClickListener {
    public final int kind;
    public final CashCouponFailDialogFragment fragment;

    public CouponFailClickListener(CashCouponFailDialogFragment cashCouponFailDialogFragment, int kind) {
        this.kind = kind;
        this.fragment = cashCouponFailDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        CashCouponFailDialogFragment fragment = this.fragment;
        // kind only selects a branch; 0 and every other value run the same dismissal.
        switch (this.kind) {
            default: {
                fragment.dismissAllowingStateLoss();
                break;
            }
            case 0: {
                fragment.dismissAllowingStateLoss();
            }
        }
    }
}
