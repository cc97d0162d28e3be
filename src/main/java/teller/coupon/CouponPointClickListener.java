/*
 * Click handler for a ModelAvailableCouponAndPointItem, with behaviour chosen by index. Index 0
 * works only for a logged-in user: it calls setCouponsVisible(true) and launches a coupon query on
 * the IO dispatcher within the item's lifecycle scope. Every other index records a click event
 * tagged with the item's transType and opens the PointHome RN page. Both branches ignore clicks
 * that CommonUtils.isFastClick flags.
 */
package teller.coupon;

import app.common.flow.IoDispatcher;
import app.credit.item.FactoryInvoker;
import app.drawee.AppUtils2;
import app.util.CommonUtils;
import app.util.StatisticsUtil;
import coroutines.CoroutineLauncher;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CouponPointClickListener implements View.OnClickListener {
    public final int index;
    public final ModelAvailableCouponAndPointItem item;

    public CouponPointClickListener(ModelAvailableCouponAndPointItem modelAvailableCouponAndPointItem, int index) {
        this.index = index;
        item = modelAvailableCouponAndPointItem;
    }

    @Override
    public final void onClick(View view) {
        ModelAvailableCouponAndPointItem item = this.item;
        switch (index) {
            case 0:
                if (!CommonUtils.isFastClick()) {
                    // FactoryInvoker(25) is built before the login check. A logged-out user still
                    // gets no visible change and no query.
                    FactoryInvoker invoker = new FactoryInvoker(25);
                    if (BaseApplication.hasLogin()) {
                        item.setCouponsVisible(true);
                        // Tying the launch to the item's lifecycle scope means the item must be a
                        // LifecycleOwner, and the query is cancelled along with that scope.
                        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(item);
                        // Each accepted click builds a new CouponQueryLoader with the item and
                        // invoker and runs its load on the IO dispatcher.
                        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.INSTANCE, null, (Function2) (scope, continuation) -> new CouponQueryLoader(item, invoker).load((CoroutineScope) scope, (Continuation) continuation), 2);
                    }
                }
                return;
            default:
                if (!CommonUtils.isFastClick()) {
                    // The event name is fixed, and only the transType value changes from item to
                    // item.
                    StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("JalreVo_ModelActivityBannerWithPoint").add("transType", item.transType));
                    AppUtils2.goToRnPage(null, "PointHome");
                }
                return;
        }
    }

}
