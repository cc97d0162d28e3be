/*
 * Routes a single-bean result to one of two Function1 callbacks. On success the bean's data goes
 * to onSuccess. On failure the response message goes to onError, with null replaced by an empty
 * string. Exactly one callback runs on each pass. create and invoke copy the fields into a fresh
 * instance for each continuation and run it at once without suspending.
 */
package teller.coupon;

import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.ResultKt;

public final class ResultDispatchCoroutine extends SuspendLambda implements Function2 {
    public final CommonResult result;
    public final Function1 onSuccess;
    public final Function1 onError;

    public ResultDispatchCoroutine(CommonResult commonResult, Continuation continuation, Function1 function1, Function1 function12) {
        super(2, continuation);
        this.result = commonResult;
        this.onSuccess = function1;
        this.onError = function12;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps the same result and the same pair of callbacks.
        return new ResultDispatchCoroutine(this.result, continuation, this.onSuccess, this.onError);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResultDispatchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        String msg;
        // The stored result must be a non-null CommonBeanResult; otherwise the cast or isSuccess
        // throws.
        CommonBeanResult beanResult = (CommonBeanResult) this.result;
        if (beanResult.isSuccess()) {
            // data is handed over uncast and may be null; onSuccess must accept whatever type the
            // result carries.
            this.onSuccess.invoke(beanResult.data);
        } else {
            msg = beanResult.getRespMsg();
            // A missing message becomes an empty string, so onError always gets a non-null String.
            if (msg == null) {
                msg = "";
            }

            this.onError.invoke(msg);
        }

        return Unit.INSTANCE;
    }
}
