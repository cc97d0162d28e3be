/*
 * A Kotlin suspend lambda, written out as a class, that hands a ready list to the contacts
 * dialog's setList when the coroutine runs. create makes a fresh instance bound to a new
 * continuation, and invoke builds one and runs its body. invokeSuspend does the work in a single
 * step with no suspension point and returns Unit.
 */
package app.clicklisteners;

import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AddFromContactsListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AddFromContactsDialog dialog;

    public final List list;

    public AddFromContactsListCoroutine(AddFromContactsDialog dialog, List list2,
                                        Continuation completion) {
        super(2, completion);

        this.dialog = dialog;
        this.list = list2;
    }

    /**
     * The scope argument is ignored, and each coroutine start gets its own instance carrying the
     * same dialog and list.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion2) {

        AddFromContactsDialog dialog = this.dialog;
        List list = this.list;

        return new AddFromContactsListCoroutine(dialog, list, completion2);
    }

    @Override
    public final Object invoke(Object obj, Object contCont) {
        Continuation completion = (Continuation) contCont;

        CoroutineScope scope = (CoroutineScope) obj;
        return ((AddFromContactsListCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The incoming result object is unused because there is no resumption to handle.
     */
    @Override
    public final Object invokeSuspend(Object obj) {

        List list = this.list;

        this.dialog.setList(list);
        return Unit.INSTANCE;
    }
}
