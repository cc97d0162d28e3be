/*
 * Buttons of the saving advance intercept dialog. Type 0 opens the FixedSavingsApplyAdvance page
 * with transType and orderId. Type 1 routes to the plan break path, sending the order id under the
 * key orderNo. Any other type only dismisses. Each branch starts the next page before dismissing.
 */
package app.valrebex.dialog;

import app.drawee.AppUtils2;

import android.os.Bundle;
import android.view.View;

import com.galviza.jalrevo.valrebex.ui.dialog.SavingAdvanceInterceptDialogFragment;

public final class SavingAdvanceInterceptClickListener implements View.OnClickListener {

    public final int type;

    public final SavingAdvanceInterceptDialogFragment fragment;

    public SavingAdvanceInterceptClickListener(SavingAdvanceInterceptDialogFragment savingAdvanceInterceptDialogFragment, int type) {
        this.type = type;
        this.fragment = savingAdvanceInterceptDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // The keys match the ones the dialog's arguments use, so the page gets the same
                // transType and orderId names.
                Bundle bundle = new Bundle();
                bundle.putString("transType", fragment.getTransType());
                bundle.putString("orderId", fragment.getOrderId());
                AppUtils2.goToRnPage(bundle, "FixedSavingsApplyAdvance");
                fragment.dismiss();
                break;
            }
            case 1:
                // The same order id goes out under orderNo here, not orderId as in case 0.
                AppUtils2.jumpToPathWithKeyValue("/manage_money/plan_break_pre_activity", "orderNo", fragment.getOrderId());
                fragment.dismiss();
                break;
            default:
                fragment.dismiss();
                break;
        }
    }
}
