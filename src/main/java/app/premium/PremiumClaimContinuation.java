/*
 * Handles a premium trial claim response. It first shows the title and hides the loading
 * indicator. Then, if the response succeeded and its data has claimEnable set, it refreshes the
 * benefits and runs the caller's callback. The view reset happens for every response, so the
 * spinner stops even when the claim is refused. create copies the result, the view and the
 * callback into a fresh instance, and invoke runs it without suspending.
 */
package app.premium;

import app.callback.UiActionFunction;
import app.dom.ApiResponseCallback;
import app.view.ViewExtensionsKt;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.main.databinding.MainLayoutRewardPremiumBenefitsBinding;
import com.galviza.jalrevo.main.export.bean.rsp.PremiumTrialClaimResultBean;
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PremiumClaimContinuation extends SuspendLambda implements Function2 {
    public final CommonResult result;
    public final ModelPremiumBenefits benefits;
    public final UiActionFunction callback;

    public PremiumClaimContinuation(CommonResult result, Continuation completion, ModelPremiumBenefits benefits, UiActionFunction callback) {
        super(2, completion);
        this.result = result;
        this.benefits = benefits;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UiActionFunction callback = this.callback;
        return new PremiumClaimContinuation(this.result, completion, this.benefits, callback);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PremiumClaimContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(outcome);
        // The result must be a CommonBeanResult or null, with PremiumTrialClaimResultBean data;
        // any other type throws ClassCastException.
        CommonBeanResult beanResult = (CommonBeanResult) this.result;
        ModelPremiumBenefits benefits = this.benefits;
        MainLayoutRewardPremiumBenefitsBinding binding = benefits.binding;
        if (binding != null) {
            // The binding is read again before each change, so a binding cleared in between is
            // skipped.
            ViewExtensionsKt.setVisibleOrGone(binding.titleText, true);
        }

        binding = benefits.binding;
        if (binding != null) {
            ViewExtensionsKt.setVisibleOrGone(binding.loadingIndicator, false);
        }

        if (beanResult != null && beanResult.isSuccess()) {
            PremiumTrialClaimResultBean data = (PremiumTrialClaimResultBean) beanResult.data;
            // A success with claimEnable false, or with null data, leaves the benefits unchanged
            // and does not run the callback.
            if (data != null && data.claimEnable) {
                benefits.refreshBenefits();
                // Runs only after refreshBenefits has been called. It is invoked without a null
                // check, so the caller must supply a callback.
                this.callback.invoke();
            }
        }

        return Unit.INSTANCE;
    }
}
