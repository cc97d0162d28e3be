/*
 * Coroutine body that posts a MessageEvent with code 4 on the default EventBus, but only when a
 * user is logged in and the session store returns a user. It never suspends, so it finishes in one
 * pass of invokeSuspend and returns Unit. invoke builds a fresh instance through create and runs
 * it at once.
 */
package identityverification;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.message.MessageEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

public final class LoginEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoginEventCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // There is no captured state, so the incoming value is ignored and a new instance with
        // arity 2 is built for each launch.
        return new LoginEventCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope and p2 a Continuation; the casts throw otherwise.
        return ((LoginEventCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown before any login check runs.
        ResultKt.throwOnFailure(obj);
        try {
            // The user is read from the session store. Any exception from it or from posting is
            // swallowed, so a failure only means no event is sent.
            if (BaseApplication.hasLogin() && BaseApplication.get().getUserDataSource().getUser() != null) {
                EventBus.getDefault().post(new MessageEvent(4));
            }
        } catch (Exception error) {
        }
        return Unit.INSTANCE;
    }
}
