/*
 * Passes a successful quick-access result to a ModelBillerMoreService. The body checks the stored
 * result for null and success, then unwraps its data as a BillQuickAccessBean. It calls
 * showQuickAccess only when that bean is present. create and invoke make a fresh instance for each
 * continuation and run it at once without suspending.
 */
package teller.coupon;

import com.galviza.jalrevo.core.bean.BillQuickAccessBean;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.teller.ui.view.ModelBillerMoreService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.ResultKt;

public final class BillQuickAccessCoroutine extends SuspendLambda implements Function2 {
    public final CommonResult result;
    public final ModelBillerMoreService service;

    public BillQuickAccessCoroutine(CommonResult commonResult, Continuation continuation, ModelBillerMoreService modelBillerMoreService) {
        super(2, continuation);
        this.result = commonResult;
        this.service = modelBillerMoreService;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both the result and the service are carried into the new instance, so every run acts on
        // the same pair.
        return new BillQuickAccessCoroutine(this.result, continuation, this.service);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BillQuickAccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CommonResult result = this.result;
        // The cast comes before the null check, but casting null is legal in Java, so a null
        // result only skips the block below.
        CommonBeanResult beanResult = (CommonBeanResult) result;
        if (result != null && beanResult.isSuccess()) {
            // data must be a BillQuickAccessBean. A successful result with null data shows
            // nothing, the same as a failed one.
            BillQuickAccessBean quickAccessBean = (BillQuickAccessBean) beanResult.data;
            if (quickAccessBean != null) {
                this.service.showQuickAccess(quickAccessBean);
            }
        }

        return Unit.INSTANCE;
    }
}
