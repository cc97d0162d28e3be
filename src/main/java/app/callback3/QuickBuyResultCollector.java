/*
 * A coroutine body that applies a quick-buy data response to a ModelDataPlanQuickBuyItem. On a
 * successful CommonBeanResult it updates the item's bundle data, cancels the item's job if it is
 * still active, and then shows the bundle. A null or failed result hides the item. create copies
 * the result and item into a fresh instance and invoke runs it at once, so the step finishes
 * without suspending.
 */
package app.callback3;

import android.view.View;

import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.QuickBuyDataBundleBean;
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanQuickBuyItem;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class QuickBuyResultCollector extends SuspendLambda implements Function2 {

    public final CommonResult result;
    public final ModelDataPlanQuickBuyItem item;

    public QuickBuyResultCollector(CommonResult result, Continuation continuation, ModelDataPlanQuickBuyItem item) {
        super(2, continuation);
        this.result = result;
        this.item = item;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuickBuyResultCollector(result, continuation, item);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((QuickBuyResultCollector) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CommonResult commonResult = result;
        ModelDataPlanQuickBuyItem modelDataPlanQuickBuyItem = item;
        // The result must be a CommonBeanResult whose data is a QuickBuyDataBundleBean; the casts
        // below assume both.
        if (commonResult != null && ((CommonBeanResult) commonResult).isSuccess()) {
            // updateBundleData is static and takes the item explicitly. The data is passed on
            // without a null check.
            ModelDataPlanQuickBuyItem.updateBundleData(modelDataPlanQuickBuyItem, (QuickBuyDataBundleBean) ((CommonBeanResult) commonResult).data);
            QuickBuyDataBundleBean responseBean = (QuickBuyDataBundleBean) ((CommonBeanResult) commonResult).data;
            kotlinx.coroutines.Job coroutineJob = modelDataPlanQuickBuyItem.job;
            // Only an active job is cancelled; a finished or missing one is left alone. The cancel
            // comes before showBundleData, so the job is stopped by the time the bundle is shown.
            if (coroutineJob != null && coroutineJob.isActive()) {
                kotlinx.coroutines.Job coroutineJob2 = modelDataPlanQuickBuyItem.job;
                if (coroutineJob2 != null) {
                    coroutineJob2.cancel(null);
                }
            }
            modelDataPlanQuickBuyItem.showBundleData(responseBean);
        } else {
            // Both a null result and any non-success reach this branch, so the item is gone in
            // either case.
            modelDataPlanQuickBuyItem.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
