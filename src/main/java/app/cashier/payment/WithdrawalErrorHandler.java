/*
 * Handles a flow failure. invoke receives the collector, the error and a continuation, builds a
 * fresh handler with the same mode and target, stores the error in it, and runs that handler's
 * body at once. In mode 0 the error goes to the view model's withdrawalLiveData through
 * CommonUtils.postErrorMessage. In mode 1 the error is logged and the coupon item's loading view
 * is hidden. The body does not suspend and returns Unit.
 */
package app.cashier.payment;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.ui.mvvm.CoreWithdrawalViewModel;
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow error handler; mode 0 reports to a {@link CoreWithdrawalViewModel},
 * mode 1 clears the loading state of a {@link ModelAvailableCouponItem}.
 */
public final class WithdrawalErrorHandler extends SuspendLambda implements Function3 {
    /**
     * Error for one run; invoke sets it on the new instance before invokeSuspend reads it, and the
     * constructors leave it null.
     */
    public Throwable throwable;
    /**
     * Fixed by the constructor used: 0 for the view model, 1 for the coupon item; both switches
     * treat any non-zero value as the coupon case.
     */
    public final int mode;
    /**
     * Holds a CoreWithdrawalViewModel in mode 0 or a ModelAvailableCouponItem otherwise, and is
     * cast back to that type where it is used.
     */
    public final Object target;

    public WithdrawalErrorHandler(CoreWithdrawalViewModel coreWithdrawalViewModel, Continuation continuation) {
        super(3, continuation);
        this.mode = 0;
        this.target = coreWithdrawalViewModel;
    }

    public WithdrawalErrorHandler(Continuation continuation, ModelAvailableCouponItem item) {
        super(3, continuation);
        this.mode = 1;
        this.target = item;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        Continuation continuation = (Continuation) obj3;
        // Each branch copies mode and target into a new instance, so every failure gets its own
        // throwable field instead of overwriting this one's.
        switch (mode) {
            case 0: {
                WithdrawalErrorHandler withdrawalErrorHandler =
                        new WithdrawalErrorHandler((CoreWithdrawalViewModel) this.target, continuation);
                withdrawalErrorHandler.throwable = th;
                return withdrawalErrorHandler.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                WithdrawalErrorHandler withdrawalErrorHandler =
                        new WithdrawalErrorHandler(continuation, (ModelAvailableCouponItem) this.target);
                withdrawalErrorHandler.throwable = th;
                return withdrawalErrorHandler.invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object target = this.target;
        switch (mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(obj);
                Throwable th = this.throwable;
                // withdrawalLiveData is read from the view model when the error arrives, not when
                // the handler was built.
                CommonUtils.postErrorMessage(((CoreWithdrawalViewModel) target).withdrawalLiveData, th);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ApiResponseCallback.unwrapAndThrow(obj);
                // The error is logged first, then the loading indicator is switched off, so the
                // coupon view does not stay busy after the failure.
                CommonUtils.logError(this.throwable);
                ((ModelAvailableCouponItem) target).getCouponAvailableView().showLoading(false);
                return Unit.INSTANCE;
            }
        }
    }
}
