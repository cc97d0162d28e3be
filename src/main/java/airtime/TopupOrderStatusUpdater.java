/*
 * One-step suspend lambda that shows a processing label and the given tips text on the top-up
 * result screen's status view. create builds a fresh copy bound to a new continuation, invoke runs
 * that copy with Unit, and invokeSuspend does the work without suspending and returns Unit. Both
 * writes go through the activity's binding and are skipped while the binding is null.
 */
package airtime;

import android.widget.TextView;

import com.galviza.jalrevo.airtime.ui.TopupResultActivityV2;
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityTopUpResultV2Binding;

import coroutines.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TopupOrderStatusUpdater extends SuspendLambda implements Function1 {
    public final TopupResultActivityV2 activity;
    public final String status;

    public TopupOrderStatusUpdater(TopupResultActivityV2 topupResultActivityV2, String str, Continuation continuation) {
        // Arity 1 matches Function1, since the lambda takes only its continuation.
        super(1, continuation);
        this.activity = topupResultActivityV2;
        this.status = str;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Continuation continuation) {
        return new TopupOrderStatusUpdater(this.activity, this.status, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((TopupOrderStatusUpdater) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result passes through unwrapAndThrow before any view is touched.
        ApiResponseCallback.unwrapAndThrow(obj);
        int defaultFlag = TopupResultActivityV2.DEFAULT_FLAG;
        TopupResultActivityV2 topupResultActivityV2 = this.activity;
        QtAirtimeActivityTopUpResultV2Binding qtAirtimeActivityTopUpResultV2Binding = topupResultActivityV2.binding;
        if (qtAirtimeActivityTopUpResultV2Binding != null) {
            TextView orderStatusTv = qtAirtimeActivityTopUpResultV2Binding.statusView.getOrderStatusTv();
            if (orderStatusTv != null) {
                // The label is set only when the status view exposes an order-status text view.
                orderStatusTv.setText(topupResultActivityV2.getString(com.galviza.jalrevo.custom_view.Strings.cv_processing));
            }
        }
        // The binding is read again, so the tips update runs whether or not the order-status text
        // view existed.
        QtAirtimeActivityTopUpResultV2Binding statusBinding = topupResultActivityV2.binding;
        if (statusBinding != null) {
            statusBinding.statusView.setStatusTips(this.status);
        }
        return Unit.INSTANCE;
    }
}
