/*
 * Multi-purpose Kotlin callback for TopUpAirtimeByNgFragment, with actionId selecting the job. Ids
 * 0 and 1 lazily inflate a ViewStub from the fragment's binding and return the custom view found
 * inside it. Ids 2 and 3 configure the quick-buy item and build the bottom-menu adapter. Any other
 * id reloads the page's data. Ids 0, 1 and 2 return the view they reach, or null; id 3 returns the
 * new adapter and the reload returns Unit.
 */
package airtime.topup;

import android.view.View;
import android.view.ViewStub;

import airtime.topup.api.DowntimeOrderListCallKt;
import app.airtime.AirtimeServiceHolder;

import com.galviza.jalrevo.airtime.ui.adapter.AirtimeBottomMenuAdapter;
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment;
import com.galviza.jalrevo.airtime.ui.view.ModelAirtimeGoupPurchaseSaleView;
import com.galviza.jalrevo.airtime.viewmodel.AirTimeTopupViewModel;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanQuickBuyItem;
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityTopUpAirtimeContentNgBinding;
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon;
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem;

import app.resources2.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TopUpAirtimeSwitchAction implements Function0 {
    public final int actionId;
    public final TopUpAirtimeByNgFragment fragment;

    public TopUpAirtimeSwitchAction(TopUpAirtimeByNgFragment topUpAirtimeByNgFragment, int i2) {
        this.actionId = i2;
        this.fragment = topUpAirtimeByNgFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        View inflatedView;
        ViewStub viewStub;
        ViewStub viewStub2;
        switch (this.actionId) {
            case 0:
                int i2 = TopUpAirtimeByNgFragment.unsetIndex;
                QtAirtimeActivityTopUpAirtimeContentNgBinding qtAirtimeActivityTopUpAirtimeContentNgBinding = this.fragment.binding;
                View view = qtAirtimeActivityTopUpAirtimeContentNgBinding != null ? qtAirtimeActivityTopUpAirtimeContentNgBinding.quickBuyItemStub : null;
                // A stub that still has a parent has not been inflated yet
                if ((view != null ? view.getParent() : null) != null) {
                    QtAirtimeActivityTopUpAirtimeContentNgBinding qtAirtimeActivityTopUpAirtimeContentNgBinding2 = this.fragment.binding;
                    if (qtAirtimeActivityTopUpAirtimeContentNgBinding2 != null && (viewStub = qtAirtimeActivityTopUpAirtimeContentNgBinding2.quickBuyItemStub) != null) {
                        // inflate() replaces the stub in its parent, so after this call the stub
                        // has no parent and later invokes take the else branch.
                        inflatedView = viewStub.inflate();
                    } else {
                        inflatedView = null;
                    }
                    if (inflatedView != null) {
                        return (ModelDataPlanQuickBuyItem) inflatedView.findViewById(ViewIds.model_quick_buy_item);
                    }
                } else {
                    // ViewStub.inflate throws IllegalStateException once the stub has no parent,
                    // so this branch looks the view up without inflating again.
                    QtAirtimeActivityTopUpAirtimeContentNgBinding qtAirtimeActivityTopUpAirtimeContentNgBinding3 = this.fragment.binding;
                    if (qtAirtimeActivityTopUpAirtimeContentNgBinding3 != null && (inflatedView = qtAirtimeActivityTopUpAirtimeContentNgBinding3.quickBuyItemStub) != null) {
                        return (ModelDataPlanQuickBuyItem) inflatedView.findViewById(ViewIds.model_quick_buy_item);
                    }
                }
                // This null is also returned when the binding or the stub is null.
                return null;
            case 1:
                int i3 = TopUpAirtimeByNgFragment.unsetIndex;
                QtAirtimeActivityTopUpAirtimeContentNgBinding qtAirtimeActivityTopUpAirtimeContentNgBinding4 = this.fragment.binding;
                View view2 = qtAirtimeActivityTopUpAirtimeContentNgBinding4 != null ? qtAirtimeActivityTopUpAirtimeContentNgBinding4.groupPurchaseSaleStub : null;
                // The same inflate-once pattern as id 0, applied to the group purchase sale stub.
                if ((view2 != null ? view2.getParent() : null) != null) {
                    QtAirtimeActivityTopUpAirtimeContentNgBinding qtAirtimeActivityTopUpAirtimeContentNgBinding5 = this.fragment.binding;
                    if (qtAirtimeActivityTopUpAirtimeContentNgBinding5 != null && (viewStub2 = qtAirtimeActivityTopUpAirtimeContentNgBinding5.groupPurchaseSaleStub) != null) {
                        inflatedView = viewStub2.inflate();
                    } else {
                        inflatedView = null;
                    }
                    if (inflatedView != null) {
                        return (ModelAirtimeGoupPurchaseSaleView) inflatedView.findViewById(ViewIds.modelGoupPurchaseSaleItem);
                    }
                } else {
                    QtAirtimeActivityTopUpAirtimeContentNgBinding qtAirtimeActivityTopUpAirtimeContentNgBinding6 = this.fragment.binding;
                    if (qtAirtimeActivityTopUpAirtimeContentNgBinding6 != null && (inflatedView = qtAirtimeActivityTopUpAirtimeContentNgBinding6.groupPurchaseSaleStub) != null) {
                        return (ModelAirtimeGoupPurchaseSaleView) inflatedView.findViewById(ViewIds.modelGoupPurchaseSaleItem);
                    }
                }
                return null;
            case 2:
                // Reads the quick-buy item currently held by the fragment's LiveData. While that
                // value is null, nothing is configured and null is returned.
                ModelDataPlanQuickBuyItem modelDataPlanQuickBuyItem = this.fragment.quickBuyItemLiveData.getValue();
                if (modelDataPlanQuickBuyItem != null) {
                    // Each invoke installs a newly created TopUpResultHandler with id 3 and copies
                    // the fragment's dark-mode setting as it is at that moment.
                    modelDataPlanQuickBuyItem.setOnItemClickListener(new TopUpResultHandler(this.fragment, 3));
                    modelDataPlanQuickBuyItem.setIsDarkMode(this.fragment.isDarkMode());
                }
                return modelDataPlanQuickBuyItem;
            case 3:
                int i4 = TopUpAirtimeByNgFragment.unsetIndex;
                // A new adapter is built on every invoke, using the fragment's dark-mode setting
                // at that moment.
                return new AirtimeBottomMenuAdapter(this.fragment.isDarkMode());
            default:
                int i5 = TopUpAirtimeByNgFragment.unsetIndex;
                // Reload path: each view-model step is skipped when viewModel is null, while the
                // coupon, banner and refreshData steps still run.
                AirTimeTopupViewModel airTimeTopupViewModel = this.fragment.viewModel;
                if (airTimeTopupViewModel != null) {
                    airTimeTopupViewModel.queryAirtimeItem();
                }
                // The downtime order list request is made only for a logged-in user, as reported
                // by BaseApplication.hasLogin.
                if (BaseApplication.hasLogin()) {
                    AirTimeTopupViewModel airTimeTopupViewModel2 = this.fragment.viewModel;
                    if (airTimeTopupViewModel2 != null) {
                        // The call runs through AppToolkit.runRequest together with the view
                        // model's operator result holder, and the remaining arguments are passed
                        // as fixed values.
                        com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(airTimeTopupViewModel2, continuation -> DowntimeOrderListCallKt.DowntimeOrderListCall((kotlin.coroutines.Continuation) continuation), airTimeTopupViewModel2.getOperatorResult(), 0L, false, false, 28);
                    }
                }
                // The coupon and banner views may be absent, in which case their loads are
                // skipped.
                ModelAvailableCouponAndPointItem modelAvailableCouponAndPointItem = this.fragment.availableCouponItem;
                if (modelAvailableCouponAndPointItem != null) {
                    modelAvailableCouponAndPointItem.loadAvailableCoupons();
                }
                ModelActivityBannerWithCoupon modelActivityBannerWithCoupon = this.fragment.bannerWithCoupon;
                if (modelActivityBannerWithCoupon != null) {
                    modelActivityBannerWithCoupon.loadBannerWithCoupon();
                }
                this.fragment.refreshData();
                AirTimeTopupViewModel airTimeTopupViewModel3 = this.fragment.viewModel;
                if (airTimeTopupViewModel3 != null) {
                    // Flash sale products are requested last, through the same runRequest helper
                    // with the flash-sales result holder and the same fixed arguments.
                    com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(airTimeTopupViewModel3, continuation -> AirtimeServiceHolder.getService().queryFlashSalesProductsByOld(continuation), airTimeTopupViewModel3.getFlashSalesResult(), 0L, false, false, 28);
                }
                // Unit marks the reload as producing no value for Function0.
                return Unit.INSTANCE;
        }
    }
}
