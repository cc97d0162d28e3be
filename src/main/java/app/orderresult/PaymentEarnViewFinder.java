/*
 * Looks up a child of a payment earn layout on each invoke: code 0 gives the tips icon image, and
 * any other code gives the earn list RecyclerView. Nothing is cached, so each call searches again.
 */
package app.orderresult;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.jalrevo.custom_view.R;
import com.galviza.jalrevo.custom_view.model.ModelPaymentEarnLayout;

import kotlin.jvm.functions.Function0;

public final class PaymentEarnViewFinder implements Function0 {

    public final int which;

    public final ModelPaymentEarnLayout layout;

    public PaymentEarnViewFinder(ModelPaymentEarnLayout modelPaymentEarnLayout, int i) {
        this.which = i;
        this.layout = modelPaymentEarnLayout;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                ModelPaymentEarnLayout modelPaymentEarnLayout = this.layout;
                int i = ModelPaymentEarnLayout.defaultStyle;
                // The casts throw ClassCastException if the view under the id has another type; a
                // missing id yields null, which passes the cast.
                return (ImageView) modelPaymentEarnLayout.findViewById(R.id.iv_earn_tips_icon);
            default:
                ModelPaymentEarnLayout modelPaymentEarnLayout2 = this.layout;
                int i2 = ModelPaymentEarnLayout.defaultStyle;
                return (RecyclerView) modelPaymentEarnLayout2.findViewById(R.id.ry_payment_earn_list);
        }
    }
}
