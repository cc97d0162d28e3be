/*
 * Returns one child view of a payment info item per invoke, picked by a construction code. Code 0
 * gives the key hint text, 1 the value text, 2 the line value text, 3 the value icon, 4 the key
 * icon, 5 the value tag image, and any other code the key text. Every call does a new findViewById
 * on the held item, with no caching.
 */
package app.orderresult;

import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.R;
import com.galviza.jalrevo.custom_view.model.ModelPaymentInfoItem;

import kotlin.jvm.functions.Function0;

public final class PaymentInfoItemViewFinder implements Function0 {

    public final int which;

    public final ModelPaymentInfoItem item;

    public PaymentInfoItemViewFinder(ModelPaymentInfoItem modelPaymentInfoItem, int i) {
        this.which = i;
        this.item = modelPaymentInfoItem;
    }

    @Override
    public final Object invoke() {
        // Any code outside 0 to 5, negative ones included, lands on the key text branch rather
        // than failing.
        switch (this.which) {
            case 0:
                ModelPaymentInfoItem modelPaymentInfoItem = this.item;
                int i = ModelPaymentInfoItem.defaultStyle;
                // The cast throws ClassCastException if the view found is of another type; a
                // missing id gives null, which passes through the cast.
                return (TextView) modelPaymentInfoItem.findViewById(R.id.tv_item_key_hint);
            case 1:
                ModelPaymentInfoItem modelPaymentInfoItem2 = this.item;
                int i2 = ModelPaymentInfoItem.defaultStyle;
                return (TextView) modelPaymentInfoItem2.findViewById(R.id.tv_item_value);
            case 2:
                ModelPaymentInfoItem modelPaymentInfoItem3 = this.item;
                int i3 = ModelPaymentInfoItem.defaultStyle;
                return (TextView) modelPaymentInfoItem3.findViewById(R.id.tv_item_line_value);
            case 3:
                ModelPaymentInfoItem modelPaymentInfoItem4 = this.item;
                int i4 = ModelPaymentInfoItem.defaultStyle;
                return (ImageView) modelPaymentInfoItem4.findViewById(R.id.iv_item_value_icon);
            case 4:
                ModelPaymentInfoItem modelPaymentInfoItem5 = this.item;
                int i5 = ModelPaymentInfoItem.defaultStyle;
                return (ImageView) modelPaymentInfoItem5.findViewById(R.id.iv_item_key_icon);
            case 5:
                ModelPaymentInfoItem modelPaymentInfoItem6 = this.item;
                int i6 = ModelPaymentInfoItem.defaultStyle;
                return (ImageView) modelPaymentInfoItem6.findViewById(R.id.iv_item_value_tag);
            default:
                ModelPaymentInfoItem modelPaymentInfoItem7 = this.item;
                int i7 = ModelPaymentInfoItem.defaultStyle;
                return (TextView) modelPaymentInfoItem7.findViewById(R.id.tv_item_key);
        }
    }
}
