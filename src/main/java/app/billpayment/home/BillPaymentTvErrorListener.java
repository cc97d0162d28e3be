/*
 * Hides the TV bill-payment screen's footer when the number input reports that its error view
 * became visible. The footer is reached through the fragment's view binding. A report that the
 * error view is hidden does nothing, so this listener never brings the footer back.
 */
package app.billpayment.home;

import android.widget.LinearLayout;

import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.databinding.QtFragmentBillPaymentHomeTvBinding;
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment;

import app.view.ViewExtensionsKt;

public final class BillPaymentTvErrorListener implements ModelNumberInputLayout.OnErrorViewVisibleListener {
    public final BillPaymentTvHomeFragment fragment;

    public BillPaymentTvErrorListener(BillPaymentTvHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorViewVisible(boolean visible) {
        // The binding and the footer are both null-checked, so a report that arrives after the
        // fragment's views are released changes nothing.
        if (visible) {
            int i = BillPaymentTvHomeFragment.DEFAULT_VALUE;
            QtFragmentBillPaymentHomeTvBinding qtFragmentBillPaymentHomeTvBinding = this.fragment.binding;
            if (qtFragmentBillPaymentHomeTvBinding != null) {
                LinearLayout linearLayout = qtFragmentBillPaymentHomeTvBinding.footerLayout;
                if (linearLayout != null) {
                    ViewExtensionsKt.setVisibleOrGone(linearLayout, false);
                }
            }
        }
    }

}
