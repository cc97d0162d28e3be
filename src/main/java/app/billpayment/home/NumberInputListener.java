package app.billpayment.home;

import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentHomeNGFragment;

/**
 * Both callbacks rerun the fragment's submit-button check (updateSubmitButtonState), so it runs on
 * every edit and again on completion. The number passed in is not used.
 */
public final class NumberInputListener implements ModelNumberInputLayout.OnNumberInputListener {
    public final BillPaymentHomeNGFragment fragment;

    public NumberInputListener(BillPaymentHomeNGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNumberEditComplete(String number) {
        this.fragment.updateSubmitButtonState();
    }

    @Override
    public final void onNumberEditing(String number) {
        this.fragment.updateSubmitButtonState();
    }
}
