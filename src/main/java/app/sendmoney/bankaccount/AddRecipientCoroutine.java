/*
 * Refreshes the bank transfer home's view model, posts an AddRecipientEvent with value 2 on the
 * default EventBus, then hides the USSD panel. invoke builds a fresh copy bound to the same
 * fragment through create and runs it at once. The body has no suspension points, so it finishes
 * in a single step.
 */
package app.sendmoney.bankaccount;

import android.view.View;

import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment;
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankHomeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

import app.view.ViewExtensionsKt;

public final class AddRecipientCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferToBankHomeFragment fragment;

    public AddRecipientCoroutine(TransferToBankHomeFragment transferToBankHomeFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = transferToBankHomeFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddRecipientCoroutine(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AddRecipientCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, before anything on the fragment is
        // touched.
        ResultKt.throwOnFailure(obj);
        TransferToBankHomeViewModel transferToBankHomeViewModel = this.fragment.viewModel;
        if (transferToBankHomeViewModel != null) {
            // A null viewModel skips only the refresh. The event is still posted and the panel is
            // still hidden.
            transferToBankHomeViewModel.refreshData();
        }
        EventBus.getDefault().post(new AddRecipientEvent(2));
        // ussdPanel is read at run time and may be null, in which case nothing is hidden.
        View view = this.fragment.ussdPanel;
        if (view != null) {
            ViewExtensionsKt.gone(view);
        }
        return Unit.INSTANCE;
    }
}
