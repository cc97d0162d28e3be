/*
 * Resolves one child view of an OrderResultCopyToken through a Function0, choosing the view id
 * from the index given at construction. The numbering differs from the amount lookups: 0 is the
 * copy icon, 1 the value text and anything else the key text, so callers must use this class's own
 * index order.
 */
package app.orderresult;

import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.custom_view.model.OrderResultCopyToken;

import kotlin.jvm.functions.Function0;

public final class CopyTokenViewLookup implements Function0 {
    public final int index;
    public final OrderResultCopyToken model;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        OrderResultCopyToken orderResultCopyToken = this.model;
        // The result comes back as Object and must be cast by the caller; invoke keeps nothing
        // between calls, so each call runs findViewById again.
        switch (this.index) {
            case 0: {
                int indexDefault = OrderResultCopyToken.INDEX_DEFAULT;
                return (ImageView) orderResultCopyToken.findViewById(IdResources.iv_item_copy_icon);
            }
            case 1: {
                int indexDefault = OrderResultCopyToken.INDEX_DEFAULT;
                return (TextView) orderResultCopyToken.findViewById(IdResources.tv_item_value);
            }
            default: {
                int indexDefault = OrderResultCopyToken.INDEX_DEFAULT;
                return (TextView) orderResultCopyToken.findViewById(IdResources.tv_item_key);
            }
        }
    }

    public CopyTokenViewLookup(OrderResultCopyToken orderResultCopyToken, int index) {
        this.index = index;
        this.model = orderResultCopyToken;
    }
}
