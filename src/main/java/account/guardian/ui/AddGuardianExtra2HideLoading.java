/*
 * Coroutine body that closes the loading dialog on the second extra guardian screen and then asks
 * the fragment to submit the guardian. As with the other suspend lambdas in this package, invoke
 * creates a fresh instance and runs invokeSuspend once with Unit. The body returns Unit without
 * suspending.
 */
package account.guardian.ui;

import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianExtra2Fragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AddGuardianExtra2HideLoading extends SuspendLambda implements Function2 {
    public final AddGuardianExtra2Fragment fragment;

    public AddGuardianExtra2HideLoading(AddGuardianExtra2Fragment addGuardianExtra2Fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = addGuardianExtra2Fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddGuardianExtra2HideLoading(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AddGuardianExtra2HideLoading) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume result passes through this call first, so neither fragment call runs unless
        // it returns normally.
        ApiResponseCallback.unwrapAndThrow(result);
        AddGuardianExtra2Fragment addGuardianExtra2Fragment = this.fragment;
        // The dialog is hidden first and submitGuardian runs after it, both on the fragment
        // captured at construction.
        addGuardianExtra2Fragment.showLoadingDialog(false);
        addGuardianExtra2Fragment.submitGuardian();
        return Unit.INSTANCE;
    }
}
