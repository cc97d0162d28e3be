/*
 * Error path for a coupon fetch. It passes the stored throwable to CommonUtils.getErrorMessage and
 * then calls setCouponsVisible(false) on the item. create copies the throwable and item into a
 * fresh instance for each continuation, and invoke runs that instance's body at once without
 * suspending.
 */
package teller.coupon;

import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.ResultKt;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;

public final class CouponErrorCoroutine extends SuspendLambda implements Function2 {
    public final Throwable throwable;
    public final ModelAvailableCouponAndPointItem item;

    public CouponErrorCoroutine(Throwable throwable, Continuation continuation, ModelAvailableCouponAndPointItem modelAvailableCouponAndPointItem) {
        super(2, continuation);
        this.throwable = throwable;
        this.item = modelAvailableCouponAndPointItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance, while all of them share the same throwable and item.
        return new CouponErrorCoroutine(this.throwable, continuation, this.item);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CouponErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CommonUtils.getErrorMessage(this.throwable);
        // This matches the first step of CouponDialogCoroutine, so success and failure both end
        // with setCouponsVisible(false) on the item.
        item.setCouponsVisible(false);
        return Unit.INSTANCE;
    }
}
