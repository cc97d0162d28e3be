/*
 * A Kotlin suspend lambda that receives a remaining time in milliseconds and shows it as whole
 * seconds on the dialog. invoke builds a new instance through create, copying the milliseconds in,
 * then runs invokeSuspend at once, so each call uses its own remainingMillis and finishes without
 * suspending.
 */
package app.dialog;

import com.galviza.jalrevo.core.ui.dialog.UssdDialingDialog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Updates the seconds label and progress indicator for each countdown tick.
public final class UssdCountdownCoroutine extends SuspendLambda implements Function2 {
    public long remainingMillis;
    public final UssdDialingDialog dialog;

    public UssdCountdownCoroutine(UssdDialingDialog ussdDialingDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = ussdDialingDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        continuation = new UssdCountdownCoroutine(this.dialog, continuation);
        ((UssdCountdownCoroutine) continuation).remainingMillis = ((Number) obj).longValue();
        return continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UssdCountdownCoroutine) create(Long.valueOf(((Number) obj).longValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure passed in as the result, so the views change only on a normal start.
        ResultKt.throwOnFailure(obj);
        // Example: 4500 ms gives 4, shown as "4s" with progress 4; anything under 1000 shows 0s.
        int i = (int) this.remainingMillis / 1000;
        UssdDialingDialog dialog = this.dialog;
        dialog.getTv_second().setText(i + "s");
        dialog.getCpi_countdown().setProgressCompat(i, true);
        return Unit.INSTANCE;
    }
}
