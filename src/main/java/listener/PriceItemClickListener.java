package listener;

import android.view.View;
import android.view.ViewParent;

import com.galviza.jalrevo.airtime.bean.AirtimeShareProductsResp;
import com.galviza.jalrevo.airtime.ui.view.AmountView;

/**
 * A preset amount of an AmountView's grid: writes that amount into the view's amount field, with
 * the cursor at its end. A suspended product cannot be picked.
 */
public final class PriceItemClickListener implements View.OnClickListener {
    private final AmountView.PriceAdapter.PriceViewHolder holder;
    private final AirtimeShareProductsResp.DataBean product;
    private final String amount;

    public PriceItemClickListener(AmountView.PriceAdapter.PriceViewHolder holder,
                                  AirtimeShareProductsResp.DataBean product, String amount) {
        this.holder = holder;
        this.product = product;
        this.amount = amount;
    }

    @Override
    public void onClick(View v) {
        if (product.suspend) {
            return;
        }
        ViewParent parent = holder.itemView.getParent();
        while (parent != null && !(parent instanceof AmountView)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return;
        }
        AmountView amountView = (AmountView) parent;
        amountView.amountInput.setText(amount);
        amountView.amountInput.setSelection(amountView.amountInput.length());
    }
}
