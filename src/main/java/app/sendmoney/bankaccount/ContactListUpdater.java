/*
 * Coroutine body that refreshes BankAccountJalreVoContactFragment with a contact list. It runs the
 * list through CommonHelpers.addSectionHeaders with a SwitchFunction, gives the result to the
 * fragment's adapter, and shows the side bar only when the list has entries. It follows the
 * SuspendLambda pattern: create makes a new instance holding the list, invoke runs that instance,
 * and invokeSuspend does the work without suspending.
 */
package app.sendmoney.bankaccount;

import app.view.ViewExtensionsKt;

import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment;
import com.galviza.jalrevo.send_money.ui.view.SideBarView;

import coroutines.SuspendLambda;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ContactListUpdater extends SuspendLambda implements Function2 {
    /**
     * Set by create from the lambda's argument; invokeSuspend casts it to List.
     */
    public Object list;
    public final BankAccountJalreVoContactFragment fragment;

    public ContactListUpdater(final BankAccountJalreVoContactFragment fragment, final Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // Each call gets its own instance, so separate invocations do not share the list field.
        final ContactListUpdater updater = new ContactListUpdater(this.fragment, continuation);
        updater.list = value;
        return updater;
    }

    @Override
    public final Object invoke(final Object value, final Object continuation) {
        // Runs the new instance's body with Unit as the resume value and returns Unit.INSTANCE.
        return ((ContactListUpdater) this.create((List) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI work.
        ResultKt.throwOnFailure(result);
        final List list = (List) this.list;
        this.fragment.getAdapter().setList(androidx.camera.core.impl.utils.executor.CommonHelpers.addSectionHeaders(list, new SwitchFunction(1)));
        // An empty list sets the side bar to gone, and any entries make it visible.
        final boolean isHasList = !list.isEmpty();
        final SideBarView sideBar = this.fragment.getSideBarView();
        // Without a side bar, only the adapter is updated.
        if (sideBar != null) {
            ViewExtensionsKt.setVisibleOrGone(sideBar, isHasList);
        }

        return Unit.INSTANCE;
    }
}
