/*
 * Runs the body of a coroutine that hides the React Native loading animation on the captured
 * activity. It passes the activity's own useNativeLoading flag to the hide call. create ignores
 * the scope argument and carries the same activity into a new instance. invoke chains create and
 * invokeSuspend, and the body finishes without suspending.
 */
package fendenex;

import android.app.Activity;

import com.galviza.jalrevo.core.ui.activity.PPRNActivity;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PPRNActivityCoroutine extends SuspendLambda implements Function2 {
    public final Activity activity;

    public PPRNActivityCoroutine(Activity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PPRNActivityCoroutine(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((PPRNActivityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The stored Activity is cast to PPRNActivity, so any other activity type throws
        // ClassCastException here.
        PPRNActivity pPRNActivity = (PPRNActivity) this.activity;
        pPRNActivity.hideRnLoadingAnimation(pPRNActivity.useNativeLoading);
        return Unit.INSTANCE;
    }
}
