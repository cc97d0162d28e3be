/*
 * A single-step coroutine body that asks the all-functions activity to show its loading dialog
 * when the captured flag is set; it never suspends and finishes with Unit.
 */
package app.home;

import com.galviza.jalrevo.ui.activity.AllFuncationActivityV2;

import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AllFunctionShowLoading extends SuspendLambda implements Function2 {
    public final AllFuncationActivityV2 activity;
    public final boolean show;

    public AllFunctionShowLoading(AllFuncationActivityV2 allFuncationActivityV2,
            Continuation continuation, boolean z) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.show = z;
        this.activity = allFuncationActivityV2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean bool = show;
        return new AllFunctionShowLoading(this.activity, continuation, bool);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AllFunctionShowLoading) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes to ApiResponseCallback.unwrapAndThrow before any UI work.
        ApiResponseCallback.unwrapAndThrow(obj);
        // A false flag does nothing here; it does not hide a dialog that is already open.
        if (show) {
            activity.showLoadingDialog(true);
        }
        return Unit.INSTANCE;
    }
}
