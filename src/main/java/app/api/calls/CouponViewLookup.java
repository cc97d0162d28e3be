/*
 * Supplies one child view of a coupon item on demand: invoke casts the item to View and calls
 * findViewById with the id chosen by index, repeating the lookup on every call.
 */
package app.api.calls;

import android.view.View;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.viewmodel.AvailableCouponItem;

import kotlin.jvm.functions.Function0;

// Lazily resolves a child view of the coupon item, selected by index.
public final class CouponViewLookup implements Function0 {
    /**
     * 0 picks tvCouponName, 1 picks tvCouponAmount, and any other value, negative ones included,
     * falls through to ivArrowRight.
     */
    public final int index;
    public final AvailableCouponItem item;

    public CouponViewLookup(AvailableCouponItem item, int index) {
        this.index = index;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        Object result;
        View view;
        switch (index) {
            case 0:
                int style = AvailableCouponItem.DEFAULT_STYLE;
                // The item must itself be a View, otherwise this cast throws ClassCastException;
                // findViewById returns null when the id is absent, and that null is passed back
                // unchecked.
                view = (View) item;
                result = view.findViewById(ViewIds.tvCouponName);
                return result;
            case 1:
                style = AvailableCouponItem.DEFAULT_STYLE;
                view = (View) item;
                result = view.findViewById(ViewIds.tvCouponAmount);
                return result;
            default:
                style = AvailableCouponItem.DEFAULT_STYLE;
                view = (View) item;
                result = view.findViewById(ViewIds.ivArrowRight);
                return result;
        }
    }
}
