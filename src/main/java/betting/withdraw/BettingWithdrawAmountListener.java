/*
 * Recomputes the withdraw fragment's confirm button both while a number is being typed and when
 * editing completes, so the button follows every change to this input.
 */
package betting.withdraw;

import com.galviza.jalrevo.betting.ui.fragment.BettingWithdrawHomeFragment;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;

public final class BettingWithdrawAmountListener implements ModelNumberInputLayout.OnNumberInputListener {
    public final BettingWithdrawHomeFragment withdrawFragment;

    public BettingWithdrawAmountListener(BettingWithdrawHomeFragment withdrawFragment) {
        this.withdrawFragment = withdrawFragment;
    }

    @Override
    public final void onNumberEditComplete(String it) {
        withdrawFragment.updateConfirmButton();
    }

    @Override
    public final void onNumberEditing(String it) {
        withdrawFragment.updateConfirmButton();
    }
}
