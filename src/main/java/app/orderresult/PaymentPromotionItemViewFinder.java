/*
 * Finds one child of a payment promotion item per invoke. Code 0 gives the icon, 1 the calculated
 * amount text, 2 the calc group, 3 the calc value text, 4 the value text, and any other code the
 * key text. Each call searches the item again.
 */
package app.orderresult;

import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;
import com.galviza.jalrevo.custom_view.R;
import com.galviza.jalrevo.custom_view.model.ModelPaymentPromotionItem;

import kotlin.jvm.functions.Function0;

public final class PaymentPromotionItemViewFinder implements Function0 {

    public final int which;

    public final ModelPaymentPromotionItem item;

    public PaymentPromotionItemViewFinder(ModelPaymentPromotionItem modelPaymentPromotionItem, int i) {
        this.which = i;
        this.item = modelPaymentPromotionItem;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                ModelPaymentPromotionItem modelPaymentPromotionItem = this.item;
                return (IconicsImageView) modelPaymentPromotionItem.findViewById(R.id.iv_promotion_icon);
            case 1:
                ModelPaymentPromotionItem modelPaymentPromotionItem2 = this.item;
                return (TextView) modelPaymentPromotionItem2.findViewById(R.id.tv_promotion_calc_amount);
            case 2:
                ModelPaymentPromotionItem modelPaymentPromotionItem3 = this.item;
                // The group is returned as a plain View with no cast, so the caller gets whatever
                // type sits under that id.
                return modelPaymentPromotionItem3.findViewById(R.id.group_promotion_calc);
            case 3:
                ModelPaymentPromotionItem modelPaymentPromotionItem4 = this.item;
                return (TextView) modelPaymentPromotionItem4.findViewById(R.id.tv_promotion_calc_value);
            case 4:
                ModelPaymentPromotionItem modelPaymentPromotionItem5 = this.item;
                return (TextView) modelPaymentPromotionItem5.findViewById(R.id.tv_promotion_value);
            default:
                ModelPaymentPromotionItem modelPaymentPromotionItem6 = this.item;
                // Any code outside 0 to 4 reaches this key text branch. Like the other casts, it
                // throws ClassCastException if the found view is not a TextView.
                return (TextView) modelPaymentPromotionItem6.findViewById(R.id.tv_promotion_key);
        }
    }
}
