/*
 * Sends a click to the BuyFlashSaleActivity given at construction: type 0 starts the purchase
 * through its onBuyClick method, and any other type finishes the activity.
 */
package app.databundle.click;

import android.view.View;

import com.galviza.jalrevo.databundle.ui.activity.BuyFlashSaleActivity;

public final class BuyFlashSaleClickListener implements View.OnClickListener {
    public final int type;
    public final BuyFlashSaleActivity activity;

    public BuyFlashSaleClickListener(BuyFlashSaleActivity buyFlashSaleActivity, int i) {
        this.type = i;
        this.activity = buyFlashSaleActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BuyFlashSaleActivity buyFlashSaleActivity = this.activity;
        // Each branch returns right after its one call, so a single click runs exactly one action.
        switch (this.type) {
            case 0:
                int i = BuyFlashSaleActivity.REQUEST_CODE;
                buyFlashSaleActivity.onBuyClick();
                return;
            default:
                int i2 = BuyFlashSaleActivity.REQUEST_CODE;
                buyFlashSaleActivity.finish();
                return;
        }
    }
}
