/*
 * Handles a failed prize banner request by reporting false through the banner's
 * onItemClickListener callback; the load step uses the same callback to report true. create copies
 * the error and the banner into a fresh instance, and invoke runs it at once without suspending.
 */
package app.premium;

import app.dom.ApiResponseCallback;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.ui.view.ModelPalmPrizeBanner;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PrizeBannerErrorContinuation extends SuspendLambda implements Function2 {
    public final Throwable throwable;
    public final ModelPalmPrizeBanner banner;

    public PrizeBannerErrorContinuation(Throwable throwable, Continuation completion, ModelPalmPrizeBanner banner) {
        super(2, completion);
        this.throwable = throwable;
        this.banner = banner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PrizeBannerErrorContinuation(this.throwable, completion, this.banner);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PrizeBannerErrorContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is checked before the callback runs.
        ApiResponseCallback.unwrapAndThrow(result);
        CommonUtils.getErrorMessage(this.throwable);
        Function1 callback = this.banner.getOnItemClickListener();
        // With no listener set, a failure has no visible effect here.
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
