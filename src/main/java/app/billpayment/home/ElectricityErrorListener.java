/*
 * Hides the electricity bill-payment screen's footer when the number input's error view becomes
 * visible, in the same way as the TV screen's listener. Only the visible case acts, so nothing
 * here restores the footer.
 */
package app.billpayment.home;

import android.widget.LinearLayout;

import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.databinding.QtFragmentBillPaymentHomeElectricityBinding;
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment;

import app.view.ViewExtensionsKt;

public final class ElectricityErrorListener implements ModelNumberInputLayout.OnErrorViewVisibleListener {
    public final BillPaymentElectricityHomeFragment fragment;

    public ElectricityErrorListener(BillPaymentElectricityHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorViewVisible(boolean visible) {
        if (visible) {
            QtFragmentBillPaymentHomeElectricityBinding qtFragmentBillPaymentHomeElectricityBinding = this.fragment.binding;
            // The binding is read at call time and null-checked, so an error report that arrives
            // after the views are torn down changes nothing.
            if (qtFragmentBillPaymentHomeElectricityBinding != null) {
                LinearLayout linearLayout = qtFragmentBillPaymentHomeElectricityBinding.footerLayout;
                if (linearLayout != null) {
                    ViewExtensionsKt.setVisibleOrGone(linearLayout, false);
                }
            }
        }
    }
}
