/*
 * Routes a list result to one of two callbacks. On success the list's data goes to a
 * CouponClaimCallback. Otherwise the response message goes to a ToastErrorCallback, with a null
 * message turned into an empty string. create and invoke build a fresh copy for each continuation
 * and run its body once without suspending.
 */
package teller.coupon;

import com.galviza.jalrevo.core.bean.CommonListResultV2;
import com.galviza.jalrevo.core.bean.CommonResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.ResultKt;

public final class ListResultDispatchCoroutine extends SuspendLambda implements Function2 {
    public final CommonResult result;
    public final CouponClaimCallback onSuccess;
    public final ToastErrorCallback onError;

    public ListResultDispatchCoroutine(CommonResult commonResult, Continuation continuation, CouponClaimCallback couponClaimCallback, ToastErrorCallback toastErrorCallback) {
        super(2, continuation);
        this.result = commonResult;
        this.onSuccess = couponClaimCallback;
        this.onError = toastErrorCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both callbacks are carried into the new instance unchanged, along with the result.
        return new ListResultDispatchCoroutine(this.result, continuation, this.onSuccess, this.onError);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListResultDispatchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        String msg;
        // The stored result must be a non-null CommonListResultV2; otherwise the cast or isSuccess
        // throws before either callback runs.
        CommonListResultV2 listResult = (CommonListResultV2) this.result;
        if (listResult.isSuccess()) {
            // data is passed as it is, so a success with null data still reaches onSuccess with
            // null.
            this.onSuccess.invoke(listResult.data);
        } else {
            msg = listResult.getRespMsg();
            // Replacing null with an empty string means onError never receives null.
            if (msg == null) {
                msg = "";
            }

            this.onError.invoke(msg);
        }

        return Unit.INSTANCE;
    }
}
