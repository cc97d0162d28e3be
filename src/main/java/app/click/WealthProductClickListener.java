/*
 * Click handler that passes a tap to the holder's openProduct, using the product captured at
 * construction. The kind 0 case and every other kind make the same call, so kind does not change
 * the result.
 */
package app.click;

import android.view.View;

import com.galviza.jalrevo.main.export.bean.rsp.HomeWealthProductRsp;

public final class WealthProductClickListener implements View.OnClickListener {
    public final int kind;
    public final WealthProductViewHolder holder;
    public final HomeWealthProductRsp product;

    public WealthProductClickListener(WealthProductViewHolder wealthProductViewHolder, HomeWealthProductRsp homeWealthProductRsp, int i10) {
        this.kind = i10;
        this.holder = wealthProductViewHolder;
        this.product = homeWealthProductRsp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.holder.openProduct(this.product);
                return;
            default:
                this.holder.openProduct(this.product);
                return;
        }
    }
}
