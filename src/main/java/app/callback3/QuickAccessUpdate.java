/*
 * Coroutine body that binds a quick-access result to a ModelBillQuickAccessItem. When the result
 * is a successful CommonBeanResult whose data is a non-null BillQuickAccessBean, it passes that
 * bean to bindData. A null result, a failed result or missing data leaves the item untouched.
 * create copies the result and item into a new instance per continuation, and invoke runs it at
 * once with Unit.
 */
package app.callback3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import com.galviza.jalrevo.core.bean.BillQuickAccessBean;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.viewmodel.ModelBillQuickAccessItem;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class QuickAccessUpdate extends SuspendLambda implements Function2 {
    /**
     * Held as CommonResult but cast to CommonBeanResult in invokeSuspend, so it must be that type
     * or null.
     */
    public final CommonResult result;
    public final ModelBillQuickAccessItem item;

    public QuickAccessUpdate(CommonResult commonResult, Continuation continuation, ModelBillQuickAccessItem modelBillQuickAccessItem) {
        super(2, continuation);
        this.result = commonResult;
        this.item = modelBillQuickAccessItem;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new QuickAccessUpdate(this.result, continuation, this.item);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((QuickAccessUpdate) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CommonBeanResult commonBeanResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(outcome);
        commonBeanResult = (CommonBeanResult) this.result;
        if (commonBeanResult != null && commonBeanResult.isSuccess()) {
            // The payload is cast to BillQuickAccessBean, so a successful response must carry that
            // type.
            BillQuickAccessBean billQuickAccessBean = (BillQuickAccessBean) commonBeanResult.data;
            if (billQuickAccessBean != null) {
                this.item.bindData(billQuickAccessBean);
            }
        }
        return Unit.INSTANCE;
    }
}
