/*
 * Runs after the premium benefits load fails. It hides the scroll notice, then shows the subtitle
 * with the core_more text on the benefits view's binding. create copies the error and the view
 * into a new instance bound to the given continuation. invoke runs that copy's invokeSuspend at
 * once, so each launch works on a fresh object. The step never suspends and returns Unit.
 */
package app.premium;

import android.widget.TextView;

import app.view.ViewExtensionsKt;
import app.dom.ApiResponseCallback;
import app.resources9.ResourceIds;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.main.databinding.MainLayoutRewardPremiumBenefitsBinding;
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits;
import com.galviza.jalrevo.ui.view.ModelPremiumScrollNotice;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PremiumBenefitsErrorMoreContinuation extends SuspendLambda implements Function2 {
    public final Throwable error;
    public final ModelPremiumBenefits benefits;

    public PremiumBenefitsErrorMoreContinuation(Throwable error, Continuation completion, ModelPremiumBenefits benefits) {
        super(2, completion);
        this.error = error;
        this.benefits = benefits;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PremiumBenefitsErrorMoreContinuation(this.error, completion, this.benefits);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PremiumBenefitsErrorMoreContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is checked first, before any view is touched.
        ApiResponseCallback.unwrapAndThrow(result);
        CommonUtils.getErrorMessage(this.error);
        ModelPremiumBenefits benefits = this.benefits;
        MainLayoutRewardPremiumBenefitsBinding binding = benefits.binding;
        TextView subtitleText;
        // The binding is read again before each change, and both it and the child view are
        // null-checked. A missing binding or view is skipped without an exception.
        if (binding != null) {
            ModelPremiumScrollNotice scrollNotice = binding.scrollNotice;
            if (scrollNotice != null) {
                ViewExtensionsKt.setVisibleOrGone(scrollNotice, false);
            }
        }

        binding = benefits.binding;
        if (binding != null) {
            subtitleText = binding.subtitleText;
            if (subtitleText != null) {
                ViewExtensionsKt.setVisibleOrGone(subtitleText, true);
            }
        }

        binding = benefits.binding;
        if (binding != null) {
            subtitleText = binding.subtitleText;
            if (subtitleText != null) {
                // The text comes from the view's own context, so it follows that context's
                // resources and locale.
                subtitleText.setText(benefits.getContext().getString(ResourceIds.core_more));
            }
        }

        return Unit.INSTANCE;
    }
}
