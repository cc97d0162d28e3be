/*
 * Coroutine body that fills the bank picker in SelectBankActivity from a list of banks. create
 * stores the list in the new instance's banks field. invokeSuspend then builds two results from
 * it: one list for the letter adapter, and one grouped by letter for the bank adapter.
 */
package app.send.listeners;

import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity;

import java.util.List;

import app.date.TransferDisplayUtils;
import app.dom.ApiResponseCallback;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BankListLoader extends SuspendLambda implements Function2 {
    /**
     * Set only by create, and the instance that runs invokeSuspend is the one create returned.
     */
    public Object banks;
    public final SelectBankActivity activity;

    public BankListLoader(SelectBankActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object banks, Continuation continuation) {
        BankListLoader loader = new BankListLoader(activity, continuation);
        loader.banks = banks;
        return loader;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        return ((BankListLoader) create((List) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o1) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(o1);
        List banks = (List) this.banks;
        int flag = SelectBankActivity.initialFlag;
        SelectBankActivity activity = this.activity;
        // buildBankList is called with true for the letter adapter and with false for the grouped
        // list, so the same source list yields two separate results.
        activity.getLetterAdapter().dataList = SelectBankActivity.buildBankList(activity, banks, true);
        // dataList is assigned directly, so the adapter has to be told to redraw.
        activity.getLetterAdapter().notifyDataSetChanged();
        activity.getBankAdapter().setList(TransferDisplayUtils.groupBankInfoByLetter(SelectBankActivity.buildBankList(activity, banks, false)));
        return Unit.INSTANCE;
    }
}
