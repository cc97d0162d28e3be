/*
 * Function0 callbacks for MobileInstallmentTabHolder, selected by index. Index 0 builds the
 * repayment-list adapter with animation off, the account number from LocationManager2, and an
 * index 1 instance as its unlock countdown listener. Any other index asks the holder's view model,
 * if one is set, to show loading, then returns Unit.
 */
package app.credit;

import com.galviza.jalrevo.credit.ui.adapter.HomePhoneInstallmentRepaymentListAdapter;
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel;

import app.update.LocationManager2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneInstallmentLazyInit implements Function0 {

    public final int index;

    public final MobileInstallmentTabHolder holder;

    public PhoneInstallmentLazyInit(MobileInstallmentTabHolder mobileInstallmentTabHolder, int index) {
        this.index = index;
        this.holder = mobileInstallmentTabHolder;
    }

    @Override
    public final Object invoke() {

        MobileInstallmentTabHolder holder = this.holder;
        switch (index) {


            case 0:

                HomePhoneInstallmentRepaymentListAdapter homePhoneInstallmentRepaymentListAdapter = new HomePhoneInstallmentRepaymentListAdapter();
                homePhoneInstallmentRepaymentListAdapter.setAnimationEnable(false);

                homePhoneInstallmentRepaymentListAdapter.accountNo = LocationManager2.getInstance().getAccountNo();
                // This listener shares the same holder, so a countdown callback from the adapter
                // reaches that holder's view model.
                homePhoneInstallmentRepaymentListAdapter.unlockCountDownListener = new PhoneInstallmentLazyInit(holder, 1);
                return homePhoneInstallmentRepaymentListAdapter;


            default:

                OcHomeFinanceViewModel ocHomeFinanceViewModel = holder.viewModel;
                if (ocHomeFinanceViewModel != null) {
                    ocHomeFinanceViewModel.showLoading();
                }
                return Unit.INSTANCE;

        }
    }
}
