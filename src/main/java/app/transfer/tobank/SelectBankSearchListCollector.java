/*
 * Coroutine body that puts a list of banks into the search result adapter of a
 * SelectBankForToBankActivity. Each invoke makes a new instance through create, which keeps the
 * list in a field. It then runs invokeSuspend, which converts that list with buildBankItems and
 * sets it on the adapter, replacing whatever the adapter held.
 */
package app.transfer.tobank;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity;

import java.util.List;

import coroutines.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SelectBankSearchListCollector extends SuspendLambda implements Function2 {

    public Object list;
    public final SelectBankForToBankActivity activity;

    public SelectBankSearchListCollector(SelectBankForToBankActivity selectBankForToBankActivity,
                            Continuation continuation) {
        super(2, continuation);
        this.activity = selectBankForToBankActivity;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        // Because every call makes a new instance, each list lives in its own object and two
        // emissions never share the list field.
        SelectBankSearchListCollector selectBankSearchListCollector = new SelectBankSearchListCollector(activity,
                continuation);
        selectBankSearchListCollector.list = value;
        return selectBankSearchListCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((SelectBankSearchListCollector) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs on the resumed value before the list is touched; if it throws, setList is never
        // reached and the search adapter keeps its previous contents.
        ApiResponseCallback.unwrapAndThrow(result);
        List list = (List) this.list;
        int defaultValue = SelectBankForToBankActivity.defaultValue;
        SelectBankForToBankActivity selectBankForToBankActivity = activity;
        selectBankForToBankActivity.getSearchListAdapter().setList(SelectBankForToBankActivity.buildBankItems(selectBankForToBankActivity, list));
        return Unit.INSTANCE;
    }
}
