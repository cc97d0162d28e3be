/*
 * Turns a click into one of two static OrderResultItemModel calls on the bound model: index 0
 * calls copyItemValue and every other index calls dialItemValue. The clicked view itself is not
 * passed on.
 */
package app.orderresult;

import android.view.View;

import com.galviza.jalrevo.custom_view.model.OrderResultItemModel;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int index;
    public final OrderResultItemModel model;

    public ItemActionClickListener(OrderResultItemModel orderResultItemModel, int index) {
        this.index = index;
        this.model = orderResultItemModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                OrderResultItemModel.copyItemValue(this.model);
                return;
            default:
                OrderResultItemModel.dialItemValue(this.model);
                return;
        }
    }
}
