/*
 * Looks up one child view of a ModelNewEarlyRefundItem each time invoke() runs. The index passed
 * at construction picks the view id, and the result is cast to its widget type. Indexes 0 through
 * 5 map to their own ids, and any other index returns the view with the title id.
 */
package app.callback3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.core.viewmodel.ModelNewEarlyRefundItem;

import kotlin.jvm.functions.Function0;

import app.resources9.CoreResourceRefs;

public final class EarlyRefundViewFinder implements Function0 {

    public final int index;
    public final ModelNewEarlyRefundItem item;

    public EarlyRefundViewFinder(ModelNewEarlyRefundItem modelNewEarlyRefundItem, int i10) {
        this.index = i10;
        this.item = modelNewEarlyRefundItem;
    }

    @Override
    public final Object invoke() {
        // The item is a View, so the lookup searches only its own children.
        View view = item;
        switch (index) {
            case 0:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tv_early_refund_amount);
            case 1:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tv_early_refund_discount);
            case 2:
                // sc_buy is cast to ImageView, so the layout must hold an ImageView or a subclass
                // under that id.
                return (ImageView) view.findViewById(CoreResourceRefs.ViewIds.sc_buy);
            case 3:
                return (ImageView) view.findViewById(CoreResourceRefs.ViewIds.iv_tag);
            case 4:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tv_early_refund_tip);
            case 5:
                return (ImageView) view.findViewById(CoreResourceRefs.ViewIds.iv_rule);
            default:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tv_early_refund_title);
        }
    }
}
