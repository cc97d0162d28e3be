/*
 * Finds one child of a payment promotion layout per invoke: code 0 gives the key text, 1 the tips
 * LinearLayout, and any other code the promotion LinearLayout. Each call does a fresh lookup, with
 * nothing cached.
 */
package app.orderresult;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.R;
import com.galviza.jalrevo.custom_view.model.ModelPaymentPromotionLayout;

import kotlin.jvm.functions.Function0;

public final class PaymentPromotionLayoutViewFinder implements Function0 {

    public final int which;

    public final ModelPaymentPromotionLayout layout;

    public PaymentPromotionLayoutViewFinder(ModelPaymentPromotionLayout modelPaymentPromotionLayout, int i) {
        this.which = i;
        this.layout = modelPaymentPromotionLayout;
    }

    @Override
    public final Object invoke() {
        // Codes other than 0 and 1 all fall to the promotion layout. Each cast throws
        // ClassCastException if the found view has another type, and a missing id yields null.
        switch (this.which) {
            case 0:
                ModelPaymentPromotionLayout modelPaymentPromotionLayout = this.layout;
                int i = ModelPaymentPromotionLayout.defaultStyle;
                return (TextView) modelPaymentPromotionLayout.findViewById(R.id.tv_item_key);
            case 1:
                ModelPaymentPromotionLayout modelPaymentPromotionLayout2 = this.layout;
                int i2 = ModelPaymentPromotionLayout.defaultStyle;
                return (LinearLayout) modelPaymentPromotionLayout2.findViewById(R.id.ll_promotion_tips_layout);
            default:
                ModelPaymentPromotionLayout modelPaymentPromotionLayout3 = this.layout;
                int i3 = ModelPaymentPromotionLayout.defaultStyle;
                return (LinearLayout) modelPaymentPromotionLayout3.findViewById(R.id.ll_promotion_layout);
        }
    }
}
