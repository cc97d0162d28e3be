/*
 * Runs one of two setup actions for the electricity bill-payment fragment, selected by the tag
 * given at construction. Tag 0 starts the view model's loads for the fragment's category and
 * returns Unit. Any other tag builds a loading spinner drawable and returns it to the caller.
 */
package app.billpayment.home;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment;
import com.galviza.jalrevo.teller.viewmodel.BillPaymentElectricityHomeViewModel;

import app.theme.ColorRes2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ElectricityHomeInitializer implements Function0 {
    public final int tag;
    public final BillPaymentElectricityHomeFragment fragment;

    public ElectricityHomeInitializer(BillPaymentElectricityHomeFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BillPaymentElectricityHomeFragment billPaymentElectricityHomeFragment = this.fragment;
        switch (tag) {
            case 0:
                // Each query is skipped on its own when the view model is null. Both queries use
                // the category id the fragment holds at the moment of the call.
                BillPaymentElectricityHomeViewModel viewModel = billPaymentElectricityHomeFragment.viewModel;
                if (viewModel != null) {
                    viewModel.queryTransactionLimitAmountByCategoryId(billPaymentElectricityHomeFragment.categoryId);
                }
                BillPaymentElectricityHomeViewModel viewModel2 = billPaymentElectricityHomeFragment.viewModel;
                if (viewModel2 != null) {
                    viewModel2.queryBillerListByCategoryId(billPaymentElectricityHomeFragment.categoryId, false, false);
                }
                return Unit.INSTANCE;
            default:
                // The spinner gets a 4-pixel stroke, a 16-pixel center radius and the app's
                // primary color. It is started before it is returned, so it animates as soon as it
                // is shown.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(billPaymentElectricityHomeFragment.requireContext());
                circularProgressDrawable.setStrokeWidth(4.0f);
                circularProgressDrawable.setCenterRadius(16.0f);
                circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(billPaymentElectricityHomeFragment.requireContext(), ColorRes2.ppColorPrimary));
                circularProgressDrawable.start();
                return circularProgressDrawable;
        }
    }
}
