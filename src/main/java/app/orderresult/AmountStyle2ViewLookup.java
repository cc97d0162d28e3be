/*
 * Wraps an OrderResultAmountStyle2 and an index as a Function0 whose invoke finds one child view
 * by id on every call. Only two views are reachable: index 0 returns the value TextView and every
 * other index returns the key TextView.
 */
package app.orderresult;

import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.model.OrderResultAmountStyle2;

import kotlin.jvm.functions.Function0;

public final class AmountStyle2ViewLookup implements Function0 {
    public final int index;
    public final OrderResultAmountStyle2 model;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OrderResultAmountStyle2 orderResultAmountStyle2 = this.model;
        // A cast only checks the type; if findViewById returns null, the cast lets it through and
        // invoke returns null.
        switch (this.index) {
            case 0: {
                int defaultValue = OrderResultAmountStyle2.DEFAULT_INT_VALUE;
                return (TextView) orderResultAmountStyle2.findViewById(IdResources.tv_item_value);
            }
            default: {
                int defaultValue = OrderResultAmountStyle2.DEFAULT_INT_VALUE;
                return (TextView) orderResultAmountStyle2.findViewById(IdResources.tv_item_key);
            }
        }
    }

    public AmountStyle2ViewLookup(OrderResultAmountStyle2 orderResultAmountStyle2, int index) {
        this.index = index;
        this.model = orderResultAmountStyle2;
    }
}
