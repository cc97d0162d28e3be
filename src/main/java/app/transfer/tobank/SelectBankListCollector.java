/*
 * Coroutine body that takes a list of banks and shows it in the bank list adapter of a
 * SelectBankForToBankActivity. invoke builds a fresh copy through create, which stores the list
 * argument in a field, and then runs invokeSuspend on that copy. invokeSuspend turns the raw list
 * into items with the activity's buildBankItems and replaces the adapter's contents.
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

public final class SelectBankListCollector extends SuspendLambda implements Function2 {

    public Object list;
    public final SelectBankForToBankActivity activity;

    public SelectBankListCollector(SelectBankForToBankActivity selectBankForToBankActivity,
                            Continuation continuation) {
        // The arity 2 matches the two arguments of invoke, the list and the continuation.
        super(2, continuation);
        this.activity = selectBankForToBankActivity;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        SelectBankListCollector selectBankListCollector = new SelectBankListCollector(activity, continuation);
        selectBankListCollector.list = value;
        return selectBankListCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((SelectBankListCollector) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This call on the resumed value runs before the list is read, so anything it throws stops
        // the adapter update.
        ApiResponseCallback.unwrapAndThrow(result);
        List list = (List) this.list;
        int defaultValue = SelectBankForToBankActivity.defaultValue;
        SelectBankForToBankActivity selectBankForToBankActivity = activity;
        selectBankForToBankActivity.getBankListAdapter().setList(SelectBankForToBankActivity.buildBankItems(selectBankForToBankActivity, list));
        return Unit.INSTANCE;
    }
}
