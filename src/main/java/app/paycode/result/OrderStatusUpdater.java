/*
 * Coroutine body that, once run, switches the pay-code result screen's loading view into its
 * processing state for one order. invoke builds a fresh copy through create and runs invokeSuspend
 * at once with Unit, which completes without suspending and returns Unit. The activity's binding
 * is the shared state: it is read twice, and each UI step is skipped when the binding (or the
 * status TextView) is null, so running the body while no binding is set changes nothing.
 */
package app.paycode.result;

import android.widget.TextView;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import com.galviza.jalrevo.custom_view.Strings;
import com.galviza.jalrevo.main.databinding.MainActivityPayCodeTransactionResultBinding;
import com.galviza.jalrevo.ui.activity.paycode.PayCodeTransactionResultActivity;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class OrderStatusUpdater extends SuspendLambda implements Function1 {
    public final PayCodeTransactionResultActivity activity;
    public final String orderId;

    @Override
    public final Continuation create(Continuation continuation) {
        // Each run gets its own instance carrying the same activity and order id, so the captured
        // values stay the same for every run.
        return new OrderStatusUpdater(this.activity, this.orderId, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((OrderStatusUpdater) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through ApiResponseCallback.unwrapAndThrow before any view is
        // touched, so if that call throws, neither the status text nor the tips change.
        ApiResponseCallback.unwrapAndThrow(obj);
        PayCodeTransactionResultActivity payCodeTransactionResultActivity = this.activity;
        MainActivityPayCodeTransactionResultBinding mainActivityPayCodeTransactionResultBinding = payCodeTransactionResultActivity.binding;
        if (mainActivityPayCodeTransactionResultBinding != null) {
            TextView orderStatusTv = mainActivityPayCodeTransactionResultBinding.loadingView.getOrderStatusTv();
            if (orderStatusTv != null) {
                orderStatusTv.setText(payCodeTransactionResultActivity.getString(Strings.cv_processing));
            }
        }
        // The binding is fetched again rather than reused, and the order id is handed to the
        // loading view's status tips whether or not the status TextView existed.
        MainActivityPayCodeTransactionResultBinding mainActivityPayCodeTransactionResultBinding2 = payCodeTransactionResultActivity.binding;
        if (mainActivityPayCodeTransactionResultBinding2 != null) {
            mainActivityPayCodeTransactionResultBinding2.loadingView.setStatusTips(this.orderId);
        }
        return Unit.INSTANCE;
    }

    public OrderStatusUpdater(PayCodeTransactionResultActivity payCodeTransactionResultActivity, String str, Continuation continuation) {
        super(1, continuation);
        this.activity = payCodeTransactionResultActivity;
        this.orderId = str;
    }
}
