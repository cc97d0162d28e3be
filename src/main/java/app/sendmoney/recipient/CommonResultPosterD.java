/*
 * Coroutine body that posts one CommonResult to the live data given at construction, through
 * CommonUtils.postSuccessResult. invoke makes a copy of this body through create, which stores the
 * result in value, and then runs that copy at once. The body never suspends and ends with Unit.
 */
package app.sendmoney.recipient;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.base.SingleLiveData;
import com.galviza.jalrevo.core.bean.CommonResult;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// Suspend lambda that posts each received result to the live data.
public final class CommonResultPosterD extends SuspendLambda implements Function2 {

    public final SingleLiveData liveData;
    /**
     * Set only on copies made by create; null on an instance built by the constructor alone.
     */
    public Object value;

    public CommonResultPosterD(SingleLiveData liveData, Continuation cont) {
        super(2, cont);
        this.liveData = liveData;
    }

    @Override
    public Continuation create(Object v, Continuation cont) {
        CommonResultPosterD filled = new CommonResultPosterD(liveData, cont);
        filled.value = v;
        return filled;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((CommonResultPosterD) create((CommonResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object outcome) {
        Object marker = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed outcome is rethrown here, so the live data gets nothing.
        ResultKt.throwOnFailure(outcome);
        Object it = value;
        CommonUtils.postSuccessResult(liveData, (CommonResult) it);
        return Unit.INSTANCE;
    }
}
