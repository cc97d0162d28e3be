/*
 * Runs the body of a coroutine that receives a Pair holding a campaign-detail result and a
 * remind-turn-on-auto-save response, and publishes each half to the view model. Each half is
 * wrapped in a SuccessResult. create builds a fresh instance that shares the same view model and
 * stores the pair. invoke chains create and invokeSuspend with Unit, so the body runs straight
 * through without suspending. A null half is skipped, and the matching LiveData keeps whatever
 * value it held before.
 */
package app.cashbox;

import com.galviza.jalrevo.core.base.SuccessResult;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.valrebex.bean.resp.GetRemindTurnOnAutoSaveResp;
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel;

import coroutines.SuspendLambda;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CashBoxRemindCoroutine extends SuspendLambda implements Function2 {
    /**
     * Holds the Pair passed to create; it stays null on an instance that did not come from create.
     */
    public Object resultPair;
    public final CashBoxViewModel viewModel;

    public CashBoxRemindCoroutine(CashBoxViewModel cashBoxViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cashBoxViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CashBoxRemindCoroutine cashBoxRemindCoroutine = new CashBoxRemindCoroutine(this.viewModel, continuation);
        // The pair is kept in resultPair so invokeSuspend can read it after create.
        cashBoxRemindCoroutine.resultPair = obj;
        return cashBoxRemindCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Pair here, so passing anything else throws
        // ClassCastException before the body runs.
        return ((CashBoxRemindCoroutine) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure result, this rethrows its exception, so neither
        // LiveData is updated.
        ResultKt.throwOnFailure(obj);
        // A null pair makes getFirst below throw a NullPointerException, so invokeSuspend must run
        // on an instance built by create with a non-null Pair.
        Pair pair = (Pair) this.resultPair;
        CommonBeanResult result = (CommonBeanResult) pair.getFirst();
        CashBoxViewModel cashBoxViewModel = this.viewModel;
        if (result != null) {
            cashBoxViewModel.campaignDetailLiveData.setValue(new SuccessResult(result));
        }
        // The second half is read whether or not the first was null, so one half can be published
        // without the other.
        GetRemindTurnOnAutoSaveResp getRemindTurnOnAutoSaveResp = (GetRemindTurnOnAutoSaveResp) pair.getSecond();
        if (getRemindTurnOnAutoSaveResp != null) {
            cashBoxViewModel.bonusLiveData.setValue(new SuccessResult(getRemindTurnOnAutoSaveResp));
        }
        return Unit.INSTANCE;
    }
}
