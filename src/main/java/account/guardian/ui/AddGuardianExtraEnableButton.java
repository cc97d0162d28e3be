/*
 * Coroutine body that re-enables the continue button on the first extra guardian screen. create
 * copies only the fragment into a new instance tied to the continuation. invoke casts its scope
 * argument, creates that instance and runs invokeSuspend with Unit. The body never suspends and
 * returns Unit.
 */
package account.guardian.ui;

import android.view.View;

import com.galviza.jalrevo.account.databinding.AcFragmentAddGuardianExtraBinding;
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianExtraFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AddGuardianExtraEnableButton extends SuspendLambda implements Function2 {
    public final AddGuardianExtraFragment fragment;

    public AddGuardianExtraEnableButton(AddGuardianExtraFragment addGuardianExtraFragment, Continuation continuation) {
        // Arity 2 matches the Function2 signature of scope plus continuation.
        super(2, continuation);
        this.fragment = addGuardianExtraFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance, so nothing leaks between invocations.
        return new AddGuardianExtraEnableButton(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope is cast but not kept; only the fragment matters to the body.
        return ((AddGuardianExtraEnableButton) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Must come before the UI step: the button is enabled only if this call returns normally.
        ApiResponseCallback.unwrapAndThrow(result);
        AddGuardianExtraFragment addGuardianExtraFragment = this.fragment;
        AcFragmentAddGuardianExtraBinding acFragmentAddGuardianExtraBinding = addGuardianExtraFragment.binding;
        // The binding and its btnContinue may each be null. Either one makes this a no-op instead
        // of a crash.
        View view = acFragmentAddGuardianExtraBinding != null ? acFragmentAddGuardianExtraBinding.btnContinue : null;
        if (view != null) {
            view.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
