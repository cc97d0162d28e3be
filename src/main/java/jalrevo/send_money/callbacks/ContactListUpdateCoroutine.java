/*
 * Suspend lambda that pushes a new contact list into the all-contacts fragment. create binds a
 * fresh instance to the same fragment and stores the incoming list in items. invoke casts its two
 * arguments, calls create and runs invokeSuspend at once. invokeSuspend sets the adapter's rows
 * and the side bar's visibility, then returns Unit directly.
 */
package jalrevo.send_money.callbacks;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import app.sendmoney.bankaccount.SwitchFunction;
import app.view.ViewExtensionsKt;

import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment;
import com.galviza.jalrevo.send_money.ui.view.SideBarView;

import coroutines.SuspendLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ContactListUpdateCoroutine extends SuspendLambda implements Function2 {
    public Object items;
    public final TransferToJalreVoContactAllFragment fragment;
    public ContactListUpdateCoroutine(TransferToJalreVoContactAllFragment transferToJalreVoContactAllFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferToJalreVoContactAllFragment;
    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ContactListUpdateCoroutine contactListUpdateCoroutine = new ContactListUpdateCoroutine(this.fragment, continuation);
        contactListUpdateCoroutine.items = obj;
        return contactListUpdateCoroutine;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ContactListUpdateCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        List list = (List) this.items;
        TransferToJalreVoContactAllFragment transferToJalreVoContactAllFragment = this.fragment;
        // The adapter gets the result of addSectionHeaders, not the raw list, so its rows are the
        // grouped form of the contacts.
        transferToJalreVoContactAllFragment.getAdapter().setList(androidx.camera.core.impl.utils.executor.CommonHelpers.addSectionHeaders(list, new SwitchFunction(15)));
        // z is true only when the list has at least one contact. For example, an empty list passes
        // false to setVisibleOrGone for the side bar.
        boolean z = !list.isEmpty();
        SideBarView sideBarView = transferToJalreVoContactAllFragment.getSideBarView();
        // getSideBarView may return null. The visibility step is then skipped, but the adapter has
        // already been given the new rows.
        if (sideBarView != null) {
            ViewExtensionsKt.setVisibleOrGone(sideBarView, z);
        }
        return Unit.INSTANCE;
    }
}
