/*
 * A coroutine body that reports a failed one-time-code request on a OneTimeCodeV5View. create
 * copies the error, the showLoading flag and the view into a new instance, and invoke runs it at
 * once. invokeSuspend always shows the error message in a long toast. With showLoading set, it
 * also ends the loading state, updates the visibility of the other options and opens the
 * other-methods dialog, in the same order the list loader uses.
 */
package app.callback3;

import com.galviza.jalrevo.core.viewmodel.OneTimeCodeV5View;
import com.galviza.jalrevo.util.ToastUtils;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OneTimeCodeErrorHandler extends SuspendLambda implements Function2 {

    public final Throwable error;
    /**
     * True when the request was started with a loading indicator. Only then does this handler
     * change the view beyond the toast.
     */
    public final boolean showLoading;
    public final OneTimeCodeV5View view;

    public OneTimeCodeErrorHandler(Throwable th2, Continuation continuation, boolean z10, OneTimeCodeV5View oneTimeCodeV5View) {
        super(2, continuation);
        this.error = th2;
        this.showLoading = z10;
        this.view = oneTimeCodeV5View;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OneTimeCodeErrorHandler(error, continuation, showLoading, view);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return ((OneTimeCodeErrorHandler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The empty array means the message has no format arguments.
        ToastUtils.showLong(CommonUtils.getErrorMessage(error), new Object[0]);
        boolean z10 = showLoading;
        OneTimeCodeV5View oneTimeCodeV5View = view;
        if (z10) {
            oneTimeCodeV5View.notifyLoadingComplete(false);
            oneTimeCodeV5View.updateOthersVisibility();
            oneTimeCodeV5View.showOtherMethodsDialog();
        }
        return Unit.INSTANCE;
    }
}
