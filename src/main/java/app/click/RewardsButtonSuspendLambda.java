/*
 * Coroutine body that turns off the loading state of the allBillList button in a
 * RewardsCouponHolder's binding. create copies the holder into a fresh instance bound to the given
 * continuation. invoke builds that instance and runs invokeSuspend with Unit, so each invoke runs
 * the body once from the start.
 */
package app.click;

import com.jalrevo.lib.ui.button.PpButton;
import com.galviza.jalrevo.main.databinding.MainLayoutRewardsPointsAndCouponBinding;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class RewardsButtonSuspendLambda extends SuspendLambda implements Function2 {
    public final RewardsCouponHolder holder;

    public RewardsButtonSuspendLambda(RewardsCouponHolder rewardsCouponHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = rewardsCouponHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RewardsButtonSuspendLambda(this.holder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RewardsButtonSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure if the coroutine was resumed with an error instead of a value.
        ResultKt.throwOnFailure(obj);
        MainLayoutRewardsPointsAndCouponBinding mainLayoutRewardsPointsAndCouponBinding = this.holder.binding;
        // A binding that is not set yet, or a missing button, makes the body return null instead
        // of Unit and change nothing.
        if (mainLayoutRewardsPointsAndCouponBinding == null) {
            return null;
        }
        PpButton ppButton = mainLayoutRewardsPointsAndCouponBinding.allBillList;
        if (ppButton == null) {
            return null;
        }
        // Stop the button's loading state
        ppButton.setLoading(false);
        return Unit.INSTANCE;
    }
}
