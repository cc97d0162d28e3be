/*
 * Puts a BillerTransactionResultActivity header into a processing state inside a coroutine. It
 * writes the processing string into the order status view and shows the given status message as
 * the tips text. invoke builds a fresh instance with the same activity and message and runs it at
 * once with Unit. Nothing suspends, and the result is Unit.
 */
package app.teller;

import android.widget.TextView;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import com.galviza.jalrevo.teller.databinding.QtActivityBillTransactionResultBinding;
import com.galviza.jalrevo.teller.ui.activity.BillerTransactionResultActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BillerResultStatusCoroutine extends SuspendLambda implements Function1 {
    public final BillerTransactionResultActivity activity;
    public final String statusMessage;

    public BillerResultStatusCoroutine(final BillerTransactionResultActivity activity, final String statusMessage, final Continuation continuation) {
        super(1, continuation);
        this.activity = activity;
        this.statusMessage = statusMessage;
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        return new BillerResultStatusCoroutine(this.activity, this.statusMessage, continuation);
    }

    @Override
    public final Object invoke(final Object value) {
        return ((BillerResultStatusCoroutine) create((Continuation) value)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(value);
        int defaultValue = BillerTransactionResultActivity.DEFAULT_VALUE;
        BillerTransactionResultActivity activity = this.activity;
        // binding may be null. In that case the status text update is skipped instead of failing.
        QtActivityBillTransactionResultBinding binding = activity.binding;
        if (binding != null) {
            TextView orderStatusTv = binding.headerModel.getOrderStatusTv();
            // The header model may return no status view. Then only the tips text below is
            // updated.
            if (orderStatusTv != null) {
                orderStatusTv.setText(activity.getString(com.galviza.jalrevo.custom_view.Strings.cv_processing));
            }
        }
        // binding is read again, so the tips update depends only on whether a binding exists at
        // this point.
        QtActivityBillTransactionResultBinding currentBinding = activity.binding;
        if (currentBinding != null) {
            currentBinding.headerModel.setStatusTips(this.statusMessage);
        }
        return Unit.INSTANCE;
    }
}
