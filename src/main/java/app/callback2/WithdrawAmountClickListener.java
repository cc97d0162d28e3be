/*
 * Click handler for the withdraw amount input screen. Index 0 clears the amount field, and every
 * other index submits the order only when the activity's validateAmount returns true.
 */
package app.callback2;

import android.view.View;
import android.widget.TextView;

import com.galviza.jalrevo.cash_in.databinding.CiActivityInputAmountBinding;
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity;

public final class WithdrawAmountClickListener implements View.OnClickListener {
    public final WithdrawInputAmountActivity activity;
    public final int index;

    public WithdrawAmountClickListener(WithdrawInputAmountActivity withdrawInputAmountActivity, int index) {
        this.index = index;
        this.activity = withdrawInputAmountActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        WithdrawInputAmountActivity withdrawInputAmountActivity = this.activity;
        switch (this.index) {
            case 0:
                CiActivityInputAmountBinding ciActivityInputAmountBinding = withdrawInputAmountActivity.binding;
                // When binding or its inputEditText is null, the clear click has no effect.
                if (ciActivityInputAmountBinding != null) {
                    TextView inputEditText = ciActivityInputAmountBinding.inputEditText;
                    if (inputEditText != null) {
                        // setText runs the field's input filters and text watchers, as a user edit
                        // would, so anything listening sees the field become empty.
                        inputEditText.setText("");
                    }
                    return;
                }
                return;
            default:
                // A false result from validateAmount ends the click here, and no order is
                // submitted.
                if (withdrawInputAmountActivity.validateAmount()) {
                    withdrawInputAmountActivity.submitBizOrder();
                    return;
                }
                return;
        }
    }
}
