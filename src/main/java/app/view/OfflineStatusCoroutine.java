/*
 * Runs as the body of a Kotlin suspend lambda started in a CoroutineScope. On resume it passes the
 * result to ApiResponseCallback.unwrapAndThrow, builds the app-busy message from "Offline" and
 * gives it to the callback, completing with Unit in one step. invoke goes through create, so each
 * run is a new instance holding the same callback.
 */
package app.view;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import com.galviza.jalrevo.core.base.BaseObserver;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OfflineStatusCoroutine extends SuspendLambda
    implements Function2 {

  public final Function1 callback;

  public OfflineStatusCoroutine(Function1 callback, Continuation completion) {
    // Arity 2 matches Function2's scope and continuation arguments.
    super(2, completion);
    this.callback = callback;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new OfflineStatusCoroutine(callback, completion);
  }

  @Override
  public final Object invoke(Object firstArg, Object secondArg) {
    // A first argument that is not a CoroutineScope makes the cast throw ClassCastException.
    return ((OfflineStatusCoroutine) create((CoroutineScope) firstArg, (Continuation) secondArg))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    Object now = CoroutineSingletons.COROUTINE_SUSPENDED;
    ApiResponseCallback.unwrapAndThrow(result);
    String message = BaseObserver.Companion.appBusyMessage("Offline");
    // Reached only when unwrapAndThrow does not throw.
    callback.invoke(message);
    return Unit.INSTANCE;
  }
}
