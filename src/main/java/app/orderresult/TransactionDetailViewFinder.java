/*
 * Returns one child of a transaction detail header per invoke, chosen by a construction code. Code
 * 0 gives the amount text, 1 the result tips text, 2 the result title text, 3 the result logo
 * image, and any other code the background image. Every call searches the held header again;
 * nothing is cached.
 */
package app.orderresult;

import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.jalrevo.custom_view.R;
import com.galviza.jalrevo.custom_view.model.TransactionDetailHeaderModel;

import kotlin.jvm.functions.Function0;

public final class TransactionDetailViewFinder implements Function0 {

    /**
     * Fixed at construction; any value other than 0 to 3 selects the background image branch.
     */
    public final int which;

    public final TransactionDetailHeaderModel model;

    public TransactionDetailViewFinder(TransactionDetailHeaderModel transactionDetailHeaderModel, int i) {
        this.which = i;
        this.model = transactionDetailHeaderModel;
    }

    @Override
    public final Object invoke() {
        switch (this.which) {
            case 0:
                TransactionDetailHeaderModel transactionDetailHeaderModel = this.model;
                TransactionDetailHeaderModel.Companion companion = TransactionDetailHeaderModel.Companion;
                // Casts throw ClassCastException if the view under an id has another type.
                // findViewById gives null for a missing id, and null passes the cast, so callers
                // must allow for null.
                return (TextView) transactionDetailHeaderModel.findViewById(R.id.tv_transaction_amount);
            case 1:
                TransactionDetailHeaderModel transactionDetailHeaderModel2 = this.model;
                TransactionDetailHeaderModel.Companion companion2 = TransactionDetailHeaderModel.Companion;
                return (TextView) transactionDetailHeaderModel2.findViewById(R.id.tv_transaction_result_tips);
            case 2:
                TransactionDetailHeaderModel transactionDetailHeaderModel3 = this.model;
                TransactionDetailHeaderModel.Companion companion3 = TransactionDetailHeaderModel.Companion;
                return (TextView) transactionDetailHeaderModel3.findViewById(R.id.tv_transaction_result_title);
            case 3:
                TransactionDetailHeaderModel transactionDetailHeaderModel4 = this.model;
                TransactionDetailHeaderModel.Companion companion4 = TransactionDetailHeaderModel.Companion;
                return (ImageView) transactionDetailHeaderModel4.findViewById(R.id.iv_transaction_result_logo);
            default:
                TransactionDetailHeaderModel transactionDetailHeaderModel5 = this.model;
                TransactionDetailHeaderModel.Companion companion5 = TransactionDetailHeaderModel.Companion;
                return (ImageView) transactionDetailHeaderModel5.findViewById(R.id.iv_bg_root);
        }
    }
}
