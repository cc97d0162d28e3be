/*
 * Handles a failed premium benefits request by reporting false through the view's onLoadingChanged
 * callback. As in the other steps, create builds a fresh copy bound to the given continuation, and
 * invoke runs it straight away without suspending.
 */
package app.premium;

import app.callback.DispatchFunction;
import app.dom.ApiResponseCallback;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PremiumBenefitsFailedContinuation extends SuspendLambda implements Function2 {
    public final Throwable error;
    public final ModelPremiumBenefits benefits;

    public PremiumBenefitsFailedContinuation(Throwable error, Continuation completion, ModelPremiumBenefits benefits) {
        super(2, completion);
        this.error = error;
        this.benefits = benefits;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PremiumBenefitsFailedContinuation(this.error, completion, this.benefits);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PremiumBenefitsFailedContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);
        CommonUtils.getErrorMessage(this.error);
        // A null callback means no listener is attached, and then the step has no visible effect.
        Function1 callback = this.benefits.onLoadingChanged;
        if (callback != null) {
            // False is the same signal the load step sends for a failed or empty result, so
            // listeners treat both cases alike.
            callback.invoke(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
