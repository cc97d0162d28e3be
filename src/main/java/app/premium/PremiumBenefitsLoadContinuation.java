/*
 * Handles the premium benefits response. A successful result with at least one benefit item
 * reports true through onLoadingChanged and binds the reward to the view; every other case reports
 * false. The result is stored as a CommonResult but read as a CommonBeanResult whose data is a
 * PremiumBenefitsRewardBean. create copies the result and the view into a fresh instance, and
 * invoke runs it at once without suspending.
 */
package app.premium;

import app.callback.DispatchFunction;
import app.dom.ApiResponseCallback;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.main.export.bean.rsp.PremiumBenefitsItemBean;
import com.galviza.jalrevo.main.export.bean.rsp.PremiumBenefitsRewardBean;
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits;

import coroutines.SuspendLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PremiumBenefitsLoadContinuation extends SuspendLambda implements Function2 {
    public final CommonResult result;
    public final ModelPremiumBenefits benefits;

    public PremiumBenefitsLoadContinuation(CommonResult result, Continuation completion, ModelPremiumBenefits benefits) {
        super(2, completion);
        this.result = result;
        this.benefits = benefits;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PremiumBenefitsLoadContinuation(this.result, completion, this.benefits);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PremiumBenefitsLoadContinuation) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(outcome);
        // The caller must pass a CommonBeanResult or null; any other CommonResult type throws
        // ClassCastException here.
        CommonBeanResult beanResult = (CommonBeanResult) this.result;
        ModelPremiumBenefits benefits = this.benefits;
        if (beanResult != null && beanResult.isSuccess()) {
            Object data = beanResult.data;
            if (data != null) {
                List<PremiumBenefitsItemBean> benefitVOList = ((PremiumBenefitsRewardBean) data).benefitVOList;
                // A null list counts as size 0, so null and empty lists both fall through to the
                // false report. For example, a success with an empty benefitVOList reports false
                // and binds nothing.
                if ((benefitVOList != null ? benefitVOList.size() : 0) > 0) {
                    Function1 callback = benefits.onLoadingChanged;
                    if (callback != null) {
                        // True is sent before bindReward runs, so listeners hear of the change
                        // before the view is filled.
                        callback.invoke(Boolean.TRUE);
                    }

                    PremiumBenefitsRewardBean reward = (PremiumBenefitsRewardBean) beanResult.data;
                    if (reward != null) {
                        benefits.bindReward(reward);
                    }

                    // Returning here skips the false report below.
                    return Unit.INSTANCE;
                }
            }
        }

        // Reached on a null result, a failed result, null data or no benefit items.
        Function1 callback = benefits.onLoadingChanged;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }
}
