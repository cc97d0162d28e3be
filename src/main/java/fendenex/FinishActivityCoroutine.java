/*
 * Runs the body of a coroutine that opens sign-up or login with two null arguments and then
 * finishes every PPRNActivity instance. Any exception is caught and dropped, so a failure in the
 * first call also skips the finish. create ignores the scope argument and builds a new instance
 * with arity 2.
 */
package fendenex;

import app.util.AppCommonUtils;

import com.galviza.jalrevo.core.ui.activity.PPRNActivity;
import com.galviza.jalrevo.util.ActivityUtils;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FinishActivityCoroutine extends SuspendLambda implements Function2 {
    /**
     * The arity i goes to SuspendLambda; create always passes 2, which matches the two arguments
     * of Function2.
     */
    public FinishActivityCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FinishActivityCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((FinishActivityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both calls share one try block, so if openSignUpOrLogin throws, the activity is not
        // finished and the caller sees no error.
        try {
            AppCommonUtils.openSignUpOrLogin(null, null);
            ActivityUtils.finishActivity(PPRNActivity.class);
        } catch (Exception unused) {
        }
        return Unit.INSTANCE;
    }
}
