/*
 * Jumps the JalreVo contact list of the bank account flow to a given row. invoke makes a fresh
 * copy through create holding the same fragment and position, then runs its body at once. The body
 * reads the fragment's layout manager at run time and scrolls without suspending.
 */
package app.sendmoney.bankaccount;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Scrolls the contact list so row position sits at the top edge, with an offset of 0.
 */
public final class ScrollToPositionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BankAccountJalreVoContactFragment fragment;
    /**
     * Adapter position to bring into view. No range check is made here, so an out-of-range value
     * is left to the layout manager.
     */
    public final int position;

    public ScrollToPositionCoroutine(BankAccountJalreVoContactFragment bankAccountJalreVoContactFragment, int i6, Continuation continuation) {
        super(2, continuation);
        this.fragment = bankAccountJalreVoContactFragment;
        this.position = i6;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a new instance with the same fragment and position and its own
        // continuation.
        return new ScrollToPositionCoroutine(this.fragment, this.position, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ScrollToPositionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume before the layout manager is read.
        ResultKt.throwOnFailure(obj);
        // When the layout manager is null, nothing scrolls and the body returns null instead of
        // Unit.
        LinearLayoutManager linearLayoutManager = this.fragment.getLayoutManager();
        if (linearLayoutManager != null) {
            linearLayoutManager.scrollToPositionWithOffset(this.position, 0);
            return Unit.INSTANCE;
        }
        return null;
    }
}
