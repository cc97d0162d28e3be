/*
 * Looks up a view of WaecHomeActivity by the type code. Any other code instead starts the screen's
 * initial data queries.
 */
package app.teller;

import com.jalrevo.lib.ui.edit.PpAmountEditText;
import com.galviza.jalrevo.custom_view.ModelItemSelection;
import com.galviza.jalrevo.custom_view.input.ModelNumberInputLayout;
import com.galviza.jalrevo.teller.ui.activity.WaecHomeActivity;
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeNGViewModel;

import app.resources2.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WaecHomeViewLookup implements Function0 {
    public final int type;
    public final WaecHomeActivity activity;

    public WaecHomeViewLookup(final WaecHomeActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        WaecHomeActivity activity = this.activity;
        switch (this.type) {
            // Types 0, 1 and 2 return the payment item selector, the amount input and the customer
            // id input. A missing id gives null.
            case 0: {
                return (ModelItemSelection) activity.findViewById(ViewIds.inputPaymentItem);
            }
            case 1: {
                return (PpAmountEditText) activity.findViewById(ViewIds.editTextPayAmount);
            }
            case 2: {
                return (ModelNumberInputLayout) activity.findViewById(ViewIds.viewCustomerId);
            }
            default: {
                // Any other type queries the last biller, the transaction limits and the payment
                // items for the activity's categoryId, then returns Unit instead of a view.
                BillPaymentHomeNGViewModel viewModel = activity.getViewModel();
                String categoryId = activity.categoryId;
                viewModel.queryLastBillerByCategoryId(categoryId);
                activity.getViewModel().queryTransactionLimitAmountByCategoryId(categoryId);
                // This query passes false for both flags, unlike the click-driven payment item
                // query in JambHomeClickListener, which passes true first.
                activity.getViewModel().queryPaymentItemList(activity.categoryId, null, false, false);
                return Unit.INSTANCE;
            }
        }
    }
}
