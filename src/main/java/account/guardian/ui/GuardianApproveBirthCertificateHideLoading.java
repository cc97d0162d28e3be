/*
 * Coroutine body that hides the loading dialog on the guardian approve birth certificate screen
 * and then starts the guardian submit. invoke creates a fresh instance through create and runs
 * invokeSuspend once with Unit. The body returns Unit without suspending.
 */
package account.guardian.ui;

import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveBirthCertificateFragment;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class GuardianApproveBirthCertificateHideLoading extends SuspendLambda implements Function2 {
    public final GuardianApproveBirthCertificateFragment fragment;

    public GuardianApproveBirthCertificateHideLoading(GuardianApproveBirthCertificateFragment guardianApproveBirthCertificateFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = guardianApproveBirthCertificateFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the fragment carries over into the new instance tied to the continuation.
        return new GuardianApproveBirthCertificateHideLoading(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GuardianApproveBirthCertificateHideLoading) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Runs first, so neither fragment call happens unless it returns normally.
        ApiResponseCallback.unwrapAndThrow(result);
        GuardianApproveBirthCertificateFragment guardianApproveBirthCertificateFragment = this.fragment;
        // The dialog closes first, then submitGuardian runs on the fragment captured at
        // construction.
        guardianApproveBirthCertificateFragment.showLoadingDialog(false);
        guardianApproveBirthCertificateFragment.submitGuardian();
        return Unit.INSTANCE;
    }
}
