/*
 * Coroutine body that, when run, passes its incoming result through
 * ApiResponseCallback.unwrapAndThrow and then opens the "/main/update" route if UpdateStore
 * reports a forced update. create builds a new instance for each launch, and invoke runs that
 * instance's body at once with Unit. The body always returns Unit and never returns
 * COROUTINE_SUSPENDED.
 */
package account.callbacks;

import coroutines.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import app.drawee.AppUtils2;
import app.update.UpdateStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class MainUpdateCoroutine extends SuspendLambda implements Function2 {
    public MainUpdateCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is ignored because this coroutine captures no state; 2 is the arity,
        // matching Function2.
        return new MainUpdateCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((MainUpdateCoroutine) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        if (UpdateStore.isForceUpdate()) {
            AppUtils2.jumpToPath("/main/update");
        }
        return Unit.INSTANCE;
    }
}
