/*
 * Looks up one child view of an OrderResultItemModel by id when invoke is called, using the stored
 * index to choose among six ids. Indexes 0 to 4 return the bottom description, the right icon, the
 * value text, the icon left of the value and the icon right of the key; every other index returns
 * the key text.
 */
package app.orderresult;

import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel;

import kotlin.jvm.functions.Function0;

public final class ItemViewLookup implements Function0 {
    public final int index;
    public final OrderResultItemModel model;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OrderResultItemModel orderResultItemModel = this.model;
        // The value TextView is index 2 here but index 0 in AmountStyle1ViewLookup and index 1 in
        // CopyTokenViewLookup; numbering is per class, so reusing an index from another lookup
        // returns a different view.
        switch (this.index) {
            case 0: {
                int defaultStyle = OrderResultItemModel.defaultStyle;
                return (TextView) orderResultItemModel.findViewById(IdResources.tvBottomDesc);
            }
            case 1: {
                int defaultStyle = OrderResultItemModel.defaultStyle;
                return (ImageView) orderResultItemModel.findViewById(IdResources.iv_item_right_icon);
            }
            case 2: {
                int defaultStyle = OrderResultItemModel.defaultStyle;
                return (TextView) orderResultItemModel.findViewById(IdResources.tv_item_value);
            }
            case 3: {
                int defaultStyle = OrderResultItemModel.defaultStyle;
                return (ImageView) orderResultItemModel.findViewById(IdResources.iv_item_value_left_icon);
            }
            case 4: {
                int defaultStyle = OrderResultItemModel.defaultStyle;
                return (ImageView) orderResultItemModel.findViewById(IdResources.iv_item_key_right_icon);
            }
            default: {
                int defaultStyle = OrderResultItemModel.defaultStyle;
                return (TextView) orderResultItemModel.findViewById(IdResources.tv_item_key);
            }
        }
    }

    public ItemViewLookup(OrderResultItemModel orderResultItemModel, int index) {
        this.index = index;
        this.model = orderResultItemModel;
    }
}
