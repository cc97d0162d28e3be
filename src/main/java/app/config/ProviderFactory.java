/*
 * One Function0 class that builds different objects depending on the int passed to its
 * constructor, so it can serve as the initializer for many lazy values. invoke switches on that
 * int. Most cases return a new empty list, adapter or handler on each call, case 21 computes a
 * pixel size, and case 28 performs a navigation instead of building anything. LoanConfigParser
 * uses case 1 and ProviderHolder uses case 0 as their lazy initializers.
 */
package app.config;

import android.os.Handler;
import android.os.Looper;

import app.home.ui.HomeSavingsModuleFactory;
import app.home.ui.InvestGuideModuleFactory;
import app.home.ui.PalmZoneTaskRewardsFactory;

import app.sendmoney.ui.ScheduleBankFragmentFactory;
import app.sendmoney.ui.ScheduleTransferHomeFragmentFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity;
import com.galviza.jalrevo.airtime.ui.USSDTopUpHomeActivity;
import com.galviza.jalrevo.airtime.ui.adapter.USSDRechargeAmountGridAdapter;
import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter;
import com.galviza.jalrevo.send_money.adapter.ScheduleTransferHomeAdapter;
import com.galviza.jalrevo.send_money.adapter.SearchResultAdapter;
import com.galviza.jalrevo.send_money.adapter.SelectBankForTransferViaUssdAdapter;
import com.galviza.jalrevo.send_money.ui.activity.topp.InputMobileActivity;
import com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd.SelectBankForTransferViaUssdDialog;
import com.galviza.jalrevo.send_money.ui.dialog.TransferProcessDialog.TransferStatusProgressAdapter;
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferHomeFragment;
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToBankFragment;
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToJalreVoFragment;
import com.galviza.jalrevo.ui.adapter.TransactionHistoryAdapter;
import com.galviza.jalrevo.ui.fragment.BankCardFragment;
import com.galviza.jalrevo.ui.fragment.BankCardFragment.BankCardListAdapter;
import com.galviza.jalrevo.ui.fragment.HomeSavingsUserV2Fragment;
import com.galviza.jalrevo.ui.fragment.InvestGuideFragment;
import com.galviza.jalrevo.ui.fragment.PalmZoneTaskRewardsFragment;
import com.galviza.jalrevo.ui.fragment.TransactionHistoryFragment;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ProviderFactory implements Function0 {

    /**
     * Set once at construction and never changed; it alone decides what invoke returns.
     */
    public final int switching_field;

    public ProviderFactory(int i) {
        this.switching_field = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call builds a fresh object, so holding a single instance is up to the lazy wrapper
        // that calls invoke.
        switch (this.switching_field) {
            case 0: {
                ProviderHolder providerHolder = new ProviderHolder();
                // A holder starts with index -1 rather than the int default of 0.
                providerHolder.index = -1;
                return providerHolder;
            }
            case 1:
                return new LoanConfigParser();
            case 2:
                return new ArrayList();
            case 3:
                // InputMobileActivity's search results.
                return new SearchResultAdapter();
            case 4:
                // SelectBankForTransferViaUssdDialog's bank list.
                return new SelectBankForTransferViaUssdAdapter();
            case 5:
                // CopyOnWriteArrayList lets readers iterate while another thread adds, since each
                // write copies the backing array.
                return new CopyOnWriteArrayList();
            case 8: {
                // CashierPayMethodRetryDialog's method list, whose rows are selectable.
                CashierPaymentMethodAdapter retryAdapter = new CashierPaymentMethodAdapter();
                retryAdapter.setEnabled(true);
                return retryAdapter;
            }
            case 9:
                // CashierSelectPayMethodDialog's method list and (10) its methods.
                return new CashierPaymentMethodAdapter();
            case 10:
                return new ArrayList();
            case 11:
                // TransferProcessDialog's status steps.
                return new TransferStatusProgressAdapter();
            case 12:
                // PalmZoneTaskListDialog's tasks.
                return new ArrayList();
            case 14: {
                BankCardFragment.Companion bankCardCompanion = BankCardFragment.Companion;
                return new BankCardListAdapter();
            }
            case 15:
                return new ArrayList();
            case 16:
                // Bound to the main looper, so anything posted through this handler runs on the
                // main thread whichever thread called invoke.
                return new Handler(Looper.getMainLooper());
            case 17: {
                HomeSavingsUserV2Fragment.Companion homeSavingsCompanion = HomeSavingsUserV2Fragment.Companion;
                return new ArrayList();
            }
            case 18: {
                InvestGuideFragment.Companion investGuideCompanion = InvestGuideFragment.Companion;
                return new ArrayList();
            }
            case 19: {
                PalmZoneTaskRewardsFragment.Companion taskRewardsCompanion = PalmZoneTaskRewardsFragment.Companion;
                return new ArrayList();
            }
            case 20: {
                return new TransactionHistoryAdapter();
            }
            case 21:
                // Returns 24 dp converted to pixels for the current screen density, boxed as an
                // Integer. For example, at density 3.0 this is 72.
                return Integer.valueOf(SizeUtils.dp2px(24.0f));
            case 22: {
                ScheduleTransferHomeFragment.Companion scheduleHomeCompanion = ScheduleTransferHomeFragment.Companion;
                // Cases 22 and 23 produce the same kind of adapter, but each call still returns
                // its own separate instance.
                return new ScheduleTransferHomeAdapter();
            }
            case 23: {
                ScheduleTransferHomeFragment.Companion scheduleHomeCompanion = ScheduleTransferHomeFragment.Companion;
                return new ScheduleTransferHomeAdapter();
            }
            case 24: {
                ScheduleTransferPaymentToBankFragment.Companion toBankCompanion = ScheduleTransferPaymentToBankFragment.Companion;
                return new ArrayList();
            }
            case 25: {
                ScheduleTransferPaymentToBankFragment.Companion toBankCompanion = ScheduleTransferPaymentToBankFragment.Companion;
                return new ArrayList();
            }
            case 26: {
                ScheduleTransferPaymentToJalreVoFragment.Companion toJalreVoCompanion = ScheduleTransferPaymentToJalreVoFragment.Companion;
                return new ArrayList();
            }
            case 27: {
                ScheduleTransferPaymentToJalreVoFragment.Companion toJalreVoCompanion = ScheduleTransferPaymentToJalreVoFragment.Companion;
                return new ArrayList();
            }
            case 28: {
                // Unlike the other cases, this builds nothing. It opens the
                // "/main/set_payment_method" route through ARouter and returns Unit, so the result
                // only marks completion.
                ARouter.getInstance().build("/main/set_payment_method").navigation();
                return Unit.INSTANCE;
            }
            default: {
                // Every value without its own case lands here, including 6, 7, 13, negatives and
                // anything above 28, and gets a USSDRechargeAmountGridAdapter.
                return new USSDRechargeAmountGridAdapter();
            }
        }
    }
}
