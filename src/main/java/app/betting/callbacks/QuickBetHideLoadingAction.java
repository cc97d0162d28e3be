/*
 * Coroutine step that hides the loading overlay of the quick-bet web activity each time it is
 * invoked. Whatever Boolean arrives, invoke creates a new instance through create and runs its
 * body at once. The body sets the clLoading layout to gone through setVisibleOrGone with false.
 */
package app.betting.callbacks;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.ViewExtensionsKt;
import app.dom.ApiResponseCallback;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;

import com.galviza.jalrevo.betting.ui.activity.BettingQuickBetWebActivity;
import com.galviza.jalrevo.teller.databinding.QtActivityBettingQuickBetWebBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class QuickBetHideLoadingAction extends SuspendLambda implements Function2 {

    public final BettingQuickBetWebActivity activity;

    public QuickBetHideLoadingAction(BettingQuickBetWebActivity bettingQuickBetWebActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = bettingQuickBetWebActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new QuickBetHideLoadingAction(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A non-Boolean argument fails this cast with ClassCastException, and unboxing a null
        // throws NullPointerException.
        Boolean visible = (Boolean) value;
        visible.booleanValue();
        return ((QuickBetHideLoadingAction) create(visible, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ConstraintLayout constraintLayout;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);
        String tag = BettingQuickBetWebActivity.Companion.getTAG();
        QtActivityBettingQuickBetWebBinding binding = this.activity.binding;
        // A null binding or a null loading layout skips the change.
        if (!(binding == null || (constraintLayout = binding.clLoading) == null)) {
            ViewExtensionsKt.setVisibleOrGone(constraintLayout, false);
        }
        return Unit.INSTANCE;
    }
}
