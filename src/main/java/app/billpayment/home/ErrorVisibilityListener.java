/*
 * Keeps the bill payment screen's tips layout and a number input's error view from showing
 * together, hiding the tips whenever the error appears and showing them again when it goes.
 */
package app.billpayment.home;

import android.widget.LinearLayout;

import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.databinding.QtActivityBillPaymentHomeNgBinding;
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentHomeNGFragment;

import app.view.ViewExtensionsKt;

public final class ErrorVisibilityListener implements ModelNumberInputLayout.OnErrorViewVisibleListener {
    public final BillPaymentHomeNGFragment fragment;

    public ErrorVisibilityListener(BillPaymentHomeNGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onErrorViewVisible(boolean visible) {
        BillPaymentHomeNGFragment billPaymentHomeNGFragment = this.fragment;
        LinearLayout linearLayout = null;
        // The binding is read on every callback rather than cached, and a null binding or tips
        // layout makes the call do nothing.
        QtActivityBillPaymentHomeNgBinding qtActivityBillPaymentHomeNgBinding = billPaymentHomeNGFragment.binding;
        if (qtActivityBillPaymentHomeNgBinding != null) {
            linearLayout = qtActivityBillPaymentHomeNgBinding.tipsLayout;
        }
        if (linearLayout != null) {
            // hidden while the error view is shown
            ViewExtensionsKt.setVisibleOrGone(linearLayout, !visible);
        }
    }
}
