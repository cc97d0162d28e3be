/*
 * Deferred callback that, when invoked, pushes the stored amount into the betting home activity
 * through applyAmount and returns Unit; BillerSelectTask passes it as the Function0 argument of
 * applyBiller.
 */
package app.betting.callbacks;

import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BettingHomeDelayTask implements Function0 {

    public final int action;
    public final BettingHomeActivity activity;
    public final long amount;

    public BettingHomeDelayTask(BettingHomeActivity bettingHomeActivity, long amount, int action) {
        this.action = action;
        this.activity = bettingHomeActivity;
        this.amount = amount;
    }

    @Override
    public final Object invoke() {
        // Action 0 and every other value make the same applyAmount call with the stored amount.
        switch (this.action) {
            case 0:
                this.activity.applyAmount(this.amount);
                return Unit.INSTANCE;
            default:
                this.activity.applyAmount(this.amount);
                return Unit.INSTANCE;
        }
    }
}
