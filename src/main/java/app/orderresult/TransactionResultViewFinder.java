/*
 * Either looks up a child of the transaction result header or runs its pending action, depending
 * on a construction code. Code 0 gives the status tips text, 1 the amount text, 2 the order status
 * text, 3 the result image, and any other code runs pendingAction. View lookups are repeated on
 * each call, with no caching.
 */
package app.orderresult;

import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.R;
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransactionResultViewFinder implements Function0 {

    /**
     * Fixed at construction; any value other than 0 to 3, negative included, runs the pending
     * action instead of returning a view.
     */
    public final int which;

    public final TransactionResultHeaderModel model;

    public TransactionResultViewFinder(TransactionResultHeaderModel transactionResultHeaderModel, int i) {
        this.which = i;
        this.model = transactionResultHeaderModel;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                TransactionResultHeaderModel transactionResultHeaderModel = this.model;
                TransactionResultHeaderModel.Companion companion = TransactionResultHeaderModel.Companion;
                // The casts throw ClassCastException if the view under an id has another type, and
                // a missing id yields null.
                return (TextView) transactionResultHeaderModel.findViewById(R.id.tv_order_result_status_tips);
            case 1:
                TransactionResultHeaderModel transactionResultHeaderModel2 = this.model;
                TransactionResultHeaderModel.Companion companion2 = TransactionResultHeaderModel.Companion;
                return (TextView) transactionResultHeaderModel2.findViewById(R.id.tv_order_result_amount);
            case 2:
                TransactionResultHeaderModel transactionResultHeaderModel3 = this.model;
                TransactionResultHeaderModel.Companion companion3 = TransactionResultHeaderModel.Companion;
                return (TextView) transactionResultHeaderModel3.findViewById(R.id.tv_order_status);
            case 3:
                TransactionResultHeaderModel transactionResultHeaderModel4 = this.model;
                TransactionResultHeaderModel.Companion companion4 = TransactionResultHeaderModel.Companion;
                return (ImageView) transactionResultHeaderModel4.findViewById(R.id.iv_transfer_result);
            default:
                // pendingAction is read at call time, so whatever is set then is what runs. If it
                // is null, nothing happens and Unit is still returned.
                Function0 function0 = this.model.pendingAction;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
