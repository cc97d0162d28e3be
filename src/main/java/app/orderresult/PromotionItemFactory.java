/*
 * Builds a new object on each invoke from the held context, chosen by a construction code. Codes
 * 0, 1 and 2 create a point, discount or coupon promotion item with its key set from a string
 * resource, and 3 creates a vertical LinearLayoutManager. Any other code returns the day options
 * from WeekAndDaySelectDialog. Nothing is reused between calls, so the item and layout manager
 * cases return a distinct instance every time.
 */
package app.orderresult;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galviza.jalrevo.airtime.ui.dialog.WeekAndDaySelectDialog;
import com.galviza.jalrevo.core.viewmodel.ModelProgressListView;
import com.galviza.jalrevo.custom_view.R;
import com.galviza.jalrevo.custom_view.model.ModelCouponPromotionItem;
import com.galviza.jalrevo.custom_view.model.ModelDiscountPromotionItem;
import com.galviza.jalrevo.custom_view.model.ModelPaymentPromotionItem;
import com.galviza.jalrevo.custom_view.model.ModelPaymentPromotionLayout;
import com.galviza.jalrevo.custom_view.model.ModelPointPromotionItem;

import kotlin.jvm.functions.Function0;

public final class PromotionItemFactory implements Function0 {

    public final int which;

    /**
     * Passed to every constructor and used to read the key strings.
     */
    public final Context context;

    public PromotionItemFactory(Context context, int i) {
        this.which = i;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                Context context = this.context;
                int i = ModelPaymentPromotionLayout.defaultStyle;
                // Each item is built as its subtype but held as ModelPaymentPromotionItem, so only
                // the shared key setter runs before it is returned.
                ModelPaymentPromotionItem modelPaymentPromotionItem = new ModelPointPromotionItem(context);
                String string2 = context.getString(R.string.cv_points);
                // If getString yields null, the key falls back to empty text, so setMPromotionKey
                // never receives null from these branches.
                if (string2 == null) {
                    string2 = "";
                }
                modelPaymentPromotionItem.setMPromotionKey(string2);
                return modelPaymentPromotionItem;
            case 1:
                Context context2 = this.context;
                int i2 = ModelPaymentPromotionLayout.defaultStyle;
                ModelPaymentPromotionItem modelPaymentPromotionItem2 = new ModelDiscountPromotionItem(context2);
                String string3 = context2.getString(R.string.cv_discount);
                if (string3 == null) {
                    string3 = "";
                }
                modelPaymentPromotionItem2.setMPromotionKey(string3);
                return modelPaymentPromotionItem2;
            case 2:
                Context context3 = this.context;
                int i3 = ModelPaymentPromotionLayout.defaultStyle;
                ModelPaymentPromotionItem modelPaymentPromotionItem3 = new ModelCouponPromotionItem(context3);
                String string4 = context3.getString(R.string.cv_coupons);
                if (string4 == null) {
                    string4 = "";
                }
                modelPaymentPromotionItem3.setMPromotionKey(string4);
                return modelPaymentPromotionItem3;
            case 3:
                Context context4 = this.context;
                int i4 = ModelProgressListView.defaultStyle;
                // Vertical with reverseLayout false, so items run top to bottom in adapter order.
                return new LinearLayoutManager(context4, LinearLayoutManager.VERTICAL, false);
            default:
                return WeekAndDaySelectDialog.buildDayOptions(this.context);
        }
    }
}
