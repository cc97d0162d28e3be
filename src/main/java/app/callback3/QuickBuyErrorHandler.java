/*
 * A coroutine body for a failed quick-buy data request on a ModelDataPlanQuickBuyItem. create
 * copies the error and the item into a new instance, and invoke runs it at once. invokeSuspend
 * hides the item. The work ends in one pass without suspending.
 */
package app.callback3;

import android.view.View;

import com.galviza.jalrevo.core.viewmodel.ModelDataPlanQuickBuyItem;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class QuickBuyErrorHandler extends SuspendLambda implements Function2 {

    /**
     * Passed to getErrorMessage, its only use here.
     */
    public final Throwable error;
    public final ModelDataPlanQuickBuyItem item;

    public QuickBuyErrorHandler(Throwable th2, Continuation continuation, ModelDataPlanQuickBuyItem modelDataPlanQuickBuyItem) {
        super(2, continuation);
        this.error = th2;
        this.item = modelDataPlanQuickBuyItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QuickBuyErrorHandler(error, continuation, item);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((QuickBuyErrorHandler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before the item is touched.
        ResultKt.throwOnFailure(obj);
        CommonUtils.getErrorMessage(error);
        // Every error hides the item, the same state the result path uses for a failed response.
        item.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
