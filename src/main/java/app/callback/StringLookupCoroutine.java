/*
 * Coroutine body that returns the result of CommonUtils.loadDrawableSync for a context and a path
 * string, or null when the context is missing or the path is null or blank. create binds a fresh
 * copy to a new continuation, and invoke runs that copy at once through invokeSuspend, which has
 * no suspension point.
 */
package app.callback;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import coroutines.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import app.util.CommonUtils;

/**
 * Suspend block taking a scope and a continuation. It loads content from the path in input using
 * context.
 */
public final class StringLookupCoroutine extends SuspendLambda implements Function2 {
    public final Context context;
    public final String input;

    public StringLookupCoroutine(Context context, String str, Continuation continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        this.context = context;
        this.input = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not used; only the captured context and input carry over to the
        // new copy.
        return new StringLookupCoroutine(this.context, this.input, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((StringLookupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes through unwrapAndThrow before any other work is done.
        ApiResponseCallback.unwrapAndThrow(obj);
        Context context = this.context;
        if (context != null) {
            String str = this.input;
            // isBlank also catches whitespace, so "  " gives null, just as null or "" does.
            if (str != null && !StringsKt.isBlank(str)) {
                // The load runs synchronously inside the coroutine, so this block completes
                // without ever suspending.
                return CommonUtils.loadDrawableSync(context, str);
            }
        }
        return null;
    }
}
