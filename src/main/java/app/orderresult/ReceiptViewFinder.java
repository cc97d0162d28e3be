/*
 * Looks up a child of the view receipt model on each invoke: code 0 gives the receipt text, and
 * any other code gives the receipt image, with a fresh findViewById every call.
 */
package app.orderresult;

import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.R;
import com.galviza.jalrevo.custom_view.model.OrderResultViewReceiptModel;

import kotlin.jvm.functions.Function0;

public final class ReceiptViewFinder implements Function0 {

    public final int which;

    public final OrderResultViewReceiptModel model;

    public ReceiptViewFinder(OrderResultViewReceiptModel orderResultViewReceiptModel, int i) {
        this.which = i;
        this.model = orderResultViewReceiptModel;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                OrderResultViewReceiptModel orderResultViewReceiptModel = this.model;
                int i = OrderResultViewReceiptModel.defaultStyle;
                // The casts throw ClassCastException if the view under the id has another type,
                // and a missing id gives null. Any nonzero code, negative included, returns the
                // image.
                return (TextView) orderResultViewReceiptModel.findViewById(R.id.tv_view_receipt);
            default:
                OrderResultViewReceiptModel orderResultViewReceiptModel2 = this.model;
                int i2 = OrderResultViewReceiptModel.defaultStyle;
                return (ImageView) orderResultViewReceiptModel2.findViewById(R.id.iv_view_receipt);
        }
    }
}
