/*
 * Restores the premium benefits view after an error: the title becomes visible and the loading
 * indicator is hidden. create carries the error and the view into a fresh instance, and invoke
 * runs that instance at once. The step does not suspend and returns Unit.
 */
package app.premium;

import android.widget.TextView;

import app.view.ViewExtensionsKt;
import app.dom.ApiResponseCallback;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.main.databinding.MainLayoutRewardPremiumBenefitsBinding;
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits;
import com.wang.avi.AVLoadingIndicatorView;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PremiumBenefitsFailedUiContinuation extends SuspendLambda implements Function2 {
    public final Throwable error;
    public final ModelPremiumBenefits benefits;

    public PremiumBenefitsFailedUiContinuation(Throwable error, Continuation completion, ModelPremiumBenefits benefits) {
        super(2, completion);
        this.error = error;
        this.benefits = benefits;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PremiumBenefitsFailedUiContinuation(this.error, completion, this.benefits);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PremiumBenefitsFailedUiContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is checked before any view work.
        ApiResponseCallback.unwrapAndThrow(result);
        CommonUtils.getErrorMessage(this.error);
        ModelPremiumBenefits benefits = this.benefits;
        MainLayoutRewardPremiumBenefitsBinding binding = benefits.binding;
        // Each change reads the binding again and null-checks both it and the child view, so a
        // missing binding or view is skipped without an exception.
        if (binding != null) {
            TextView titleText = binding.titleText;
            if (titleText != null) {
                // The claim step sets this same title and indicator pair the same way once a claim
                // response arrives.
                ViewExtensionsKt.setVisibleOrGone(titleText, true);
            }
        }

        binding = benefits.binding;
        if (binding != null) {
            AVLoadingIndicatorView loadingIndicator = binding.loadingIndicator;
            if (loadingIndicator != null) {
                ViewExtensionsKt.setVisibleOrGone(loadingIndicator, false);
            }
        }

        return Unit.INSTANCE;
    }
}
