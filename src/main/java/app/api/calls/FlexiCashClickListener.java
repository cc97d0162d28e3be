/*
 * Routes a click on a FlexiCash unfreeze item to one of two actions fixed by index at
 * construction: 0 shows the frozen-impact tip, and any other value calls the item's
 * apply-unfreezing callback with its card number.
 */
package app.api.calls;

import android.view.View;

import com.galviza.jalrevo.credit.ui.viewmodel.FlexiCashUnfreezeItem;

import kotlin.jvm.functions.Function1;

public final class FlexiCashClickListener implements View.OnClickListener {
    public final int index;
    public final FlexiCashUnfreezeItem item;

    public FlexiCashClickListener(FlexiCashUnfreezeItem item, int index) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                FlexiCashUnfreezeItem.showFrozenImpactTip(item);
                break;
            default:
                FlexiCashUnfreezeItem item = this.item;
                // The callback and card number are read at click time, so later changes to the
                // item are honored.
                Function1 callback = item.onApplyUnfreezingClick;
                String cardNo = item.cardNo;
                callback.invoke(cardNo);
                break;
        }
    }
}
