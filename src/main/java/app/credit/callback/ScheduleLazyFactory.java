/*
 * Produces one value on each call for lazily initialized properties across several screens, chosen
 * only by the index given at construction, since the class holds no other state. Most branches
 * build a new adapter or collection. Others fetch an instance from a getInstance or getDefault
 * accessor, return a drawable resource id, or call a network service. Constructors run again on
 * every invoke, so any sharing of the result depends on the caller keeping the first value.
 */
package app.credit.callback;

import android.os.Handler;
import android.os.Looper;

import app.bridge.NetworkClients;
import app.resources8.DrawableIds;
import app.sendmoney.bankaccount.TransferToBankFragmentFactory;
import jalrevo.send_money.callbacks.AddMobileAccountFragmentFactory;

import com.jalrevo.lib.webview.cache.service.DelegateManager;
import com.jalrevo.lib.webview.cache.service.WebCacheMaster;
import com.galviza.jalrevo.airtime.ui.adapter.ScheduleAmountGridAdapter;
import com.galviza.jalrevo.airtime.adapter.ScheduleRecommendListAdapter;
import com.galviza.jalrevo.airtime.ui.adapter.ScheduleTaskListAdapter;
import com.galviza.jalrevo.airtime.ui.adapter.ScheduleTopUpFAQAdapter;
import com.galviza.jalrevo.airtime.ui.adapter.DayPickGridAdapter;
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpAddTaskFragment;
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment;
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment;
import com.galviza.jalrevo.core.bean.req.CommonShareReq;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.credit.ui.activity.PastShopListActivity;
import com.galviza.jalrevo.credit.ui.activity.PayShopHomeActivity;
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLCreditManagementActivity;
import com.galviza.jalrevo.credit.ui.adapter.PastShopHomeAdapter;
import com.galviza.jalrevo.credit.ui.adapter.PastShopListAdapter;
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLCreditManagementAdapter;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankAddBankAccountFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddBankAccountFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddJalreVoAccountFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoAddMobileAccountFragment;
import com.galviza.jalrevo.send_money.ui.view.TransferDetailQuestionAdapter;
import com.galviza.jalrevo.send_money.ui.view.TransferDetailQuestionView;
import com.galviza.jalrevo.send_money.ui.view.TransferToBankProgressModel;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

// Shared lazy initializers for several screens, chosen by index.
public final class ScheduleLazyFactory implements Function0 {
    /**
     * Selects the branch in invoke; 0 to 28 have their own cases, and 29 and any other value build
     * a TransferProgressAdapter.
     */
    public final int index;

    public ScheduleLazyFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Object, so callers cast to the type their index produces; pairing a
        // property with the wrong index gives a ClassCastException at that cast.
        switch (index) {
            case 0: {
                int zero = PastShopListActivity.ZERO;
                return new PastShopListAdapter();
            }
            case 1: {
                int defaultValue11 = PayShopHomeActivity.DEFAULT_VALUE11;
                return new PastShopHomeAdapter();
            }
            case 2: {
                // Bound to the main looper, so work posted to this handler runs on the UI thread,
                // whichever thread invokes this branch.
                return new Handler(Looper.getMainLooper());
            }
            case 3: {
                return new ArrayList<>();
            }
            case 4: {
                return new CLCreditManagementAdapter();
            }
            case 5:
                // Returns the result of commonShare on the shared apiService with a request built
                // from 17. That happens when invoke runs, not at construction.
                return (NetworkClients.INSTANCE.apiService).commonShare(new CommonShareReq(17));
            case 6:
                // CopyOnWriteArrayList copies its array on every write, and its iterators see a
                // snapshot. The list can therefore change during iteration without a
                // ConcurrentModificationException. Cases 14 and 15 make the same choice.
                return new CopyOnWriteArrayList<>();
            case 7: {
                TransferToBankAddBankAccountFragment.Companion companion = TransferToBankAddBankAccountFragment.Companion;
                return new ArrayList<>();
            }
            case 8: {
                TransferToBankAddBankAccountFragment.Companion companion = TransferToBankAddBankAccountFragment.Companion;
                return new ArrayList<>();
            }
            case 9: {
                int defaultValue = TransferToBankHomeAddBankAccountFragment.DEFAULT_VALUE;
                // Returns an int drawable resource id boxed as Integer, not a Drawable; cases 10
                // and 16 return the same id.
                return DrawableIds.sm_ic_bg_match_list_bottom;
            }
            case 10: {
                int zeroValue = TransferToBankHomeAddJalreVoAccountFragment.zeroValue;
                return DrawableIds.sm_ic_bg_match_list_bottom;
            }
            case 11:
                // The day grid adapter of WeekAndDaySelectDialog.
                return new DayPickGridAdapter();
            case 12: {
                TransferToJalreVoAddMobileAccountFragment.Companion companion = TransferToJalreVoAddMobileAccountFragment.Companion;
                return new ArrayList<>();
            }
            case 13: {
                TransferToJalreVoAddMobileAccountFragment.Companion companion = TransferToJalreVoAddMobileAccountFragment.Companion;
                return new ArrayList<>();
            }
            case 14:
                return new CopyOnWriteArrayList<>();
            case 15:
                return new CopyOnWriteArrayList<>();
            case 16:
                return DrawableIds.sm_ic_bg_match_list_bottom;
            case 17:
                // Cases 17 to 19 put off the instance lookup until invoke runs, instead of doing
                // it at construction.
                return DelegateManager.getInstance();
            case 18:
                return WebCacheMaster.getInstance();
            case 19: {
                return app.event.EventPoster.getDefault();
            }
            case 20: {
                return new ScheduleAmountGridAdapter();
            }
            case 21: {
                return new ScheduleRecommendListAdapter();
            }
            case 22: {
                // Yields Unit, so a property built on this branch carries no usable value.
                return Unit.INSTANCE;
            }
            case 23: {
                // Builds a new ScheduleAmountGridAdapter, separate from the one case 20 returns;
                // cases 24 and 25 do the same with ScheduleTopUpFAQAdapter.
                return new ScheduleAmountGridAdapter();
            }
            case 24:
                return new ScheduleTopUpFAQAdapter();
            case 25:
                return new ScheduleTopUpFAQAdapter();
            case 26:
                return new ScheduleTaskListAdapter();
            case 27:
                int unsetIndex = TopUpAirtimeByNgFragment.unsetIndex;
                // Returns the AppConfig instance; the local read just before it plays no part in
                // the result.
                return AppConfig.getInstance();
            case 28:
                return new TransferDetailQuestionAdapter();
            default:
                return new TransferToBankProgressModel.TransferProgressAdapter();
        }
    }
}
