/*
 * Supplies one child view of an OrderResultAmountStyle1 when called: each instance binds a model
 * and an index, and invoke looks the view up by id on every call, with the index picking which id.
 * Index 0 yields the value text, 1 the tips icon, and any other index the key text.
 */
package app.orderresult;

import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.model.OrderResultAmountStyle1;

import kotlin.jvm.functions.Function0;

public final class AmountStyle1ViewLookup implements Function0 {
    public final int index;
    public final OrderResultAmountStyle1 model;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OrderResultAmountStyle1 orderResultAmountStyle1 = this.model;
        // No bounds check is made on index, so 2, -1 or 99 all land in default and return the key
        // TextView.
        switch (this.index) {
            case 0: {
                int defaultValue = OrderResultAmountStyle1.DEFAULT_INT_VALUE;
                return (TextView) orderResultAmountStyle1.findViewById(IdResources.tv_item_value);
            }
            case 1: {
                int defaultValue = OrderResultAmountStyle1.DEFAULT_INT_VALUE;
                return (ImageView) orderResultAmountStyle1.findViewById(IdResources.iv_item_tips_icon);
            }
            default: {
                int defaultValue = OrderResultAmountStyle1.DEFAULT_INT_VALUE;
                return (TextView) orderResultAmountStyle1.findViewById(IdResources.tv_item_key);
            }
        }
    }

    public AmountStyle1ViewLookup(OrderResultAmountStyle1 orderResultAmountStyle1, int index) {
        this.index = index;
        this.model = orderResultAmountStyle1;
    }
}
