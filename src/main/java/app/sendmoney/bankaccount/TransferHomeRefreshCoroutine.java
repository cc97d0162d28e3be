/*
 * Asks the bank transfer home fragment to show its USSD entrance. invoke builds a new instance
 * through create with the same fragment and runs it straight away. The body does not suspend and
 * returns Unit.
 */
package app.sendmoney.bankaccount;

import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TransferHomeRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferToBankHomeFragment fragment;

    public TransferHomeRefreshCoroutine(TransferToBankHomeFragment transferToBankHomeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferToBankHomeFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new TransferHomeRefreshCoroutine(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TransferHomeRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows here, so showUssdEntrance runs only after a successful one.
        ResultKt.throwOnFailure(obj);
        // The fragment is called with no attached or view check in this class, so showUssdEntrance
        // must handle whatever view state the fragment is in.
        this.fragment.showUssdEntrance();
        return Unit.INSTANCE;
    }
}
