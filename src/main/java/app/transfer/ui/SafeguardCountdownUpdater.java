/*
 * Coroutine body that receives the remaining milliseconds and writes the compensation's
 * bottom-button text followed by an hh:mm:ss countdown onto the model's apply-refund button.
 * create() copies the value into remainingMillis on a new instance, and invoke() always goes
 * through create(), so each call works on its own copy. invokeSuspend splits the value into hours,
 * minutes and seconds, formats them and sets the text.
 */
package app.transfer.ui;

import android.widget.TextView;

import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.send_money.bean.TransferDetailCompensation;
import com.galviza.jalrevo.send_money.ui.view.TransferToFastTransferSafeguardProgressModel;

import coroutines.SuspendLambda;

import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SafeguardCountdownUpdater extends SuspendLambda implements Function2 {
    public final TransferDetailCompensation compensation;
    public final TransferToFastTransferSafeguardProgressModel model;
    /**
     * Set only in create(); it stays 0 on an instance built directly by the constructor.
     */
    public long remainingMillis;

    public SafeguardCountdownUpdater(TransferToFastTransferSafeguardProgressModel transferToFastTransferSafeguardProgressModel, TransferDetailCompensation transferDetailCompensation, Continuation continuation) {
        super(2, continuation);
        this.model = transferToFastTransferSafeguardProgressModel;
        this.compensation = transferDetailCompensation;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SafeguardCountdownUpdater safeguardCountdownUpdater = new SafeguardCountdownUpdater(this.model, this.compensation, continuation);
        safeguardCountdownUpdater.remainingMillis = ((Number) value).longValue();
        return safeguardCountdownUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object completion) {
        long millis = ((Number) value).longValue();
        Continuation continuation = (Continuation) completion;
        return ((SafeguardCountdownUpdater) create(Long.valueOf(millis), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Object[] timeArgs = new Object[3];
        long remainingMillis = this.remainingMillis;
        TransferToFastTransferSafeguardProgressModel model = this.model;
        TextView applyRefundButton = model.getBtnApplyRefund();
        // Read on every call, so a changed description shows up on the next tick.
        String bottomButtonDesc = this.compensation.getBottomButtonDesc();
        model.getClass();
        // remaining time shown as hh:mm:ss
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Hours are not wrapped at 24: 90,061,000 ms is 25 h 1 min 1 s and shows as 25:01:01, and
        // more than 99 hours prints more digits.
        long hours = unit.toHours(remainingMillis);
        long totalMinutes = unit.toMinutes(remainingMillis);
        long sixty = 60;
        // Minutes and seconds are the totals modulo 60. For 3,725,000 ms that gives 62 total
        // minutes, so 2, and 3,725 total seconds, so 5, which shows as 01:02:05. Negative input
        // gives negative fields, because Java's % keeps the sign.
        long minutes = totalMinutes % sixty;
        long seconds = unit.toSeconds(remainingMillis) % sixty;
        timeArgs[0] = hours;
        timeArgs[1] = minutes;
        timeArgs[2] = seconds;
        // The whole text is rebuilt on each call, so the newest value replaces the earlier
        // countdown.
        applyRefundButton.setText(bottomButtonDesc + " " + ScreenHelpers.formatFirstArgs(timeArgs, 3, "%02d:%02d:%02d", "format(...)"));
        return Unit.INSTANCE;
    }
}
