/*
 * Resolves a value for a CashierPreviewPaymentMethodAdapter only when invoke() runs, with the
 * index fixed at construction picking the branch. The choices are a flag read from the adapter, a
 * Long unwrapped from the adapter's pay amount supplier, or a newly built row offering to add a
 * payment method whose clicks go to a ClickDispatcher with code 4.
 */
package app.core.loader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.core.adapter.CashierPreviewPaymentMethodAdapter;
import com.galviza.jalrevo.core.viewmodel.CashierPayMethodItem;

import app.account.login.ClickDispatcher;
import app.drawable.DrawableUtils;
import app.resources9.ResourceIds;

import kotlin.jvm.functions.Function0;

public final class CashierPreviewPaymentMethodSupplier
implements Function0 {
    public final int index;
    public final CashierPreviewPaymentMethodAdapter adapter;

    public CashierPreviewPaymentMethodSupplier(CashierPreviewPaymentMethodAdapter cashierPreviewPaymentMethodAdapter, int n) {
        this.index = n;
        this.adapter = cashierPreviewPaymentMethodAdapter;
    }

    @Override
    public final Object invoke() {
        CashierPreviewPaymentMethodAdapter cashierPreviewPaymentMethodAdapter = this.adapter;
        // 0 builds the add entry, 1 reads the pay amount supplier, and any other index returns
        // hasTopUp.
        switch (this.index) {
            default: {
                return cashierPreviewPaymentMethodAdapter.hasTopUp;
            }
            // The supplier's result must be a Number; a non-Number throws ClassCastException and a
            // null throws NullPointerException at longValue().
            case 1: {
                // The pay amount the balance rows are checked against, boxed as a Long.
                return ((Number)cashierPreviewPaymentMethodAdapter.getPayAmountSupplier().invoke()).longValue();
            }
            // Case 0 falls through to the row-building code after the switch.
            case 0: 
        }
        // Builds the "add bank card or bank account" entry
        CashierPayMethodItem cashierPayMethodItem = new CashierPayMethodItem(cashierPreviewPaymentMethodAdapter.getContext());
        // Each view getter may return null, so each part is set only when its view exists and a
        // missing view is skipped.
        ImageView imageView = cashierPayMethodItem.getMPayMethodImg();
        if (imageView != null) {
            imageView.setImageDrawable(DrawableUtils.getAddIconDrawable(cashierPayMethodItem.getContext()));
        }
        TextView nameTextView = cashierPayMethodItem.getMPayMethodNameTv();
        if (nameTextView != null) {
            nameTextView.setText(cashierPayMethodItem.getContext().getString(ResourceIds.core_add_bank_card_or_bank_account));
        }
        ImageView rightImageView = cashierPayMethodItem.getMRightIv();
        if (rightImageView != null) {
            // The right icon takes no space.
            rightImageView.setVisibility(View.GONE);
        }
        TextView numTextView = cashierPayMethodItem.getMPayMethodNumTv();
        if (numTextView != null) {
            // The number text is emptied, so the add entry shows no account number.
            numTextView.setText("");
        }
        cashierPayMethodItem.setTextOrHide(cashierPayMethodItem.getMHintText(), "");
        // Each built row gets its own new ClickDispatcher for this adapter with code 4.
        cashierPayMethodItem.setOnClickListener(new ClickDispatcher(cashierPreviewPaymentMethodAdapter, 4));
        return cashierPayMethodItem;
    }
}
