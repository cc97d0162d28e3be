/*
 * Coroutine body that fills the grouped bank list of a SelectBankForToBankActivity from a list of
 * banks. invoke makes a new instance through create, which keeps the list argument in a field.
 * invokeSuspend then converts the list with buildBankItems, groups the items with
 * groupBankInfoByLetter and sets the result on the grouped list adapter.
 */
package app.transfer.tobank;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.date.TransferDisplayUtils;
import app.dom.ApiResponseCallback;

import com.galviza.jalrevo.send_money.ui.activity.tobank.SelectBankForToBankActivity;

import java.util.List;

import coroutines.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SelectBankTopListCollector extends SuspendLambda implements Function2 {

    public Object list;
    public final SelectBankForToBankActivity activity;

    public SelectBankTopListCollector(SelectBankForToBankActivity selectBankForToBankActivity,
                            Continuation continuation) {
        super(2, continuation);
        this.activity = selectBankForToBankActivity;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        SelectBankTopListCollector selectBankTopListCollector = new SelectBankTopListCollector(activity, continuation);
        selectBankTopListCollector.list = value;
        return selectBankTopListCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        // The cast assumes the incoming value is a List; any other type fails here with a
        // ClassCastException before the body runs.
        return ((SelectBankTopListCollector) create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);
        List list = (List) this.list;
        int defaultValue = SelectBankForToBankActivity.defaultValue;
        SelectBankForToBankActivity selectBankForToBankActivity = activity;
        // Grouping happens after the items are built, so this adapter receives grouped data rather
        // than the flat item list the bank list and search adapters get.
        selectBankForToBankActivity.getGroupedListAdapter().setList(TransferDisplayUtils.groupBankInfoByLetter(SelectBankForToBankActivity.buildBankItems(selectBankForToBankActivity, list)));
        return Unit.INSTANCE;
    }
}
