package app.credit.item;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import app.bridge.NetworkClients;
import app.resources2.LayoutRes;

import com.galviza.jalrevo.betting.ui.adapter.BillerMoreServiceBannerAdapter;
import com.galviza.jalrevo.cash_in.ui.activity.instruction.AddMoneyHomeActivity;
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawMenuAdapter;
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawNearByAdapter;
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawQueryByKeyAdapter;
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawRecentlyAdapter;
import com.galviza.jalrevo.cash_in.ui.view.BindBankCardProgressModel;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.network.api.AccountApiService;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckSafetyAssessmentQADialogFragment;
import com.galviza.jalrevo.custom_view.model.ModelPaymentEarnAdapter;
import com.galviza.jalrevo.airtime.adapter.BillAmountGridAdapter;
import com.galviza.jalrevo.teller.ui.adapter.TvDiffCallBack;
import com.galviza.jalrevo.teller.ui.adapter.TvPaymentListAdapter;
import com.galviza.jalrevo.teller.ui.dialog.BillOrderInfoConfirmDialog;
import com.galviza.jalrevo.teller.ui.dialog.BillerRenewalItemDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Builds one value per call to invoke, chosen by kind. The values include list adapters, a
 * main-looper Handler, colour ints, layout params, results of NetworkClients API methods, and Unit
 * for do-nothing defaults. Each object-building kind creates a new instance on every call, while
 * the Unit kinds return the shared Unit.INSTANCE. Any kind outside 0 to 28 falls through to a
 * ModelPaymentEarnAdapter.
 */
public final class FactoryInvoker implements Function0 {
    /**
     * Fixed at construction, so every invoke on one instance takes the same branch.
     */
    public final int kind;

    public FactoryInvoker(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Bound to the main looper, so work posted to this Handler runs on the UI thread
                // whichever thread called invoke.
                return new Handler(Looper.getMainLooper());
            }
            case 1: {
                return new WithDrawRecentlyAdapter();
            }
            case 2: {
                return new WithDrawQueryByKeyAdapter();
            }
            case 3: {
                return new WithDrawNearByAdapter();
            }
            case 4: {
                // Returned boxed as an Integer. Color.parseColor throws IllegalArgumentException
                // on a malformed string.
                return Color.parseColor("#5242D3");
            }
            case 5: {
                return Color.parseColor("#917FC5");
            }
            case 6: {
                return new AddMoneyHomeActivity.FundingAdapter();
            }
            case 7: {
                // Kinds 7, 9, 10, 11, 24, 25, 27 and 28 all return Unit.INSTANCE, so a caller gets
                // a result but nothing runs.
                return Unit.INSTANCE;
            }
            case 8: {
                // -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
                return new ViewGroup.LayoutParams(-1, -2);
            }
            case 9: {
                return Unit.INSTANCE;
            }
            case 10: {
                // BillOrderInfoConfirmDialog's default confirm action: nothing to run.
                return Unit.INSTANCE;
            }
            case 11: {
                // BillerRenewalItemDialog's default confirm function ({}): nothing to run.
                return Unit.INSTANCE;
            }
            case 12: {
                return new CheckSafetyAssessmentQADialogFragment();
            }
            case 13: {
                return new BillAmountGridAdapter();
            }
            case 14: {
                // Created with null data. The diff callback is set before the adapter is returned,
                // so callers always receive it already configured.
                TvPaymentListAdapter adapter = new TvPaymentListAdapter(LayoutRes.qt_item_tv_payment_item_child, null);
                adapter.setDiffCallback(new TvDiffCallBack());
                return adapter;
            }
            case 15: {
                // Kinds 1 and 15 build the same adapter type, as do kinds 3 and 17; each call
                // still returns a separate instance.
                return new WithDrawRecentlyAdapter();
            }
            case 16: {
                return new WithDrawMenuAdapter();
            }
            case 17: {
                return new WithDrawNearByAdapter();
            }
            case 18: {
                return new BindBankCardProgressModel.TransferProgressAdapter();
            }
            case 19: {
                // The API kinds return whatever the NetworkClients service method returns. Kinds
                // 19 and 23 make the same call.
                return (NetworkClients.instance.accountApi).queryPaymentMethod();
            }
            case 20: {
                return (NetworkClients.instance.payApi).getFundActivityConfig();
            }
            case 21: {
                return (NetworkClients.instance.payApi).getBindBankCardTips();
            }
            case 22: {
                return (NetworkClients.instance.payApi).getOkCardPreCreditInfo();
            }
            case 23: {
                return (NetworkClients.instance.accountApi).queryPaymentMethod();
            }
            case 24: {
                return Unit.INSTANCE;
            }
            case 25: {
                return Unit.INSTANCE;
            }
            case 26: {
                return new BillerMoreServiceBannerAdapter();
            }
            case 27: {
                return Unit.INSTANCE;
            }
            case 28: {
                return Unit.INSTANCE;
            }
            default: {
                // Any unlisted kind lands here, including negative values.
                return new ModelPaymentEarnAdapter();
            }
        }
    }
}
