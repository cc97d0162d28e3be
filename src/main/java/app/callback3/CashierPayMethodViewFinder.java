/*
 * Looks up one child view of a CashierPayMethodItem row each time invoke() runs, picking the view
 * id by the index fixed in the constructor. Indexes 0 to 7 each map to their own id. Every other
 * index, negative ones included, falls to the divider view. The value is the plain findViewById
 * result, so it is null if the item's layout has no view with that id.
 */
package app.callback3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.core.viewmodel.CashierPayMethodItem;

import kotlin.jvm.functions.Function0;

import app.resources9.CoreResourceRefs;

public final class CashierPayMethodViewFinder implements Function0 {

    public final int index;
    public final CashierPayMethodItem item;

    public CashierPayMethodViewFinder(CashierPayMethodItem cashierPayMethodItem, int i10) {
        this.index = i10;
        this.item = cashierPayMethodItem;
    }

    @Override
    public final Object invoke() {
        // The item is a View subclass, so the lookup searches the item's own hierarchy.
        View view = item;
        switch (index) {
            case 0:
                return (ImageView) view.findViewById(CoreResourceRefs.ViewIds.iv_cashier_item_payment_method_icon);
            case 1:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tv_cashier_item_payment_method_name);
            case 2:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tv_cashier_item_payment_balance);
            case 3:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tv_item_payment_method_normal_tips);
            case 4:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tv_item_payment_method_activity_tips);
            case 5:
                // Case 5 and the default return a plain View with no cast, so callers get whatever
                // widget the layout holds under that id.
                return view.findViewById(CoreResourceRefs.ViewIds.mbci_root);
            case 6:
                return (ImageView) view.findViewById(CoreResourceRefs.ViewIds.iv_cashier_item_selected);
            case 7:
                return (TextView) view.findViewById(CoreResourceRefs.ViewIds.tv_cashier_item_top_up);
            default:
                return view.findViewById(CoreResourceRefs.ViewIds.modelPaymentDivider);
        }
    }
}
