/*
 * Coroutine step that receives a remaining time in milliseconds and shows it in whole seconds on
 * the countdown text of the quick-bet web activity. invoke builds a fresh instance through create,
 * which stores the value in remainingMillis, and then runs its body at once. The body returns Unit
 * without suspending.
 */
package app.betting.callbacks;

import android.widget.TextView;

import app.dom.ApiResponseCallback;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;

import com.galviza.jalrevo.betting.ui.activity.BettingQuickBetWebActivity;
import com.galviza.jalrevo.teller.databinding.QtActivityBettingQuickBetWebBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class QuickBetCountdownUpdater extends SuspendLambda implements Function2 {
    public long remainingMillis;

    public final BettingQuickBetWebActivity activity;

    public QuickBetCountdownUpdater(BettingQuickBetWebActivity bettingQuickBetWebActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = bettingQuickBetWebActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        QuickBetCountdownUpdater updater = new QuickBetCountdownUpdater(this.activity, continuation);
        // Each call gets its own instance, so remainingMillis belongs to that one emission and is
        // not shared between calls.
        updater.remainingMillis = ((Number) value).longValue();
        return updater;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A non-Number argument fails here with ClassCastException.
        long millis = ((Number) value).longValue();
        Continuation continuation = (Continuation) completion;
        return ((QuickBetCountdownUpdater) create(Long.valueOf(millis), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TextView textView;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);
        long millis = this.remainingMillis;
        String tag = BettingQuickBetWebActivity.Companion.getTAG();
        QtActivityBettingQuickBetWebBinding binding = this.activity.binding;
        // A null binding or a null countdown view skips the update.
        if (!(binding == null || (textView = binding.countdownText) == null)) {
            // Division truncates: 9999 ms shows 9s, and 999 ms shows 0s.
            textView.setText((millis / 1000) + "s");
        }
        return Unit.INSTANCE;
    }
}
