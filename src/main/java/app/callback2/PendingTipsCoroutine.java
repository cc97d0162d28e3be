/*
 * Updates the withdraw-agent payment result header when the order is still pending. create copies
 * bean and activity into a new instance bound to the given continuation, invoke builds one and
 * runs it, and invokeSuspend does all the work in one step and returns Unit without suspending.
 */
package app.callback2;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;

import app.dom.ApiResponseCallback;
import app.theme.ColorRes2;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PendingTipsCoroutine extends SuspendLambda implements Function1 {
    public final PayByOrderResp.DataBean bean;
    public final WithdrawAgentPaymentResultActivity activity;

    public PendingTipsCoroutine(PayByOrderResp.DataBean dataBean, WithdrawAgentPaymentResultActivity withdrawAgentPaymentResultActivity, Continuation continuation) {
        super(1, continuation);
        this.bean = dataBean;
        this.activity = withdrawAgentPaymentResultActivity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // bean and activity are shared by reference with the copy, not cloned.
        return new PendingTipsCoroutine(this.bean, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((PendingTipsCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        int i = this.bean.payStatus;
        // Only payStatus 0 touches the screen; every other status returns Unit and leaves the
        // header as it is.
        if (i == 0) {
            WithdrawAgentPaymentResultActivity withdrawAgentPaymentResultActivity = this.activity;
            // Status text is replaced before the tips are looked at, so it changes even when no
            // tip text arrives.
            withdrawAgentPaymentResultActivity.getHeaderModel().getOrderStatusTv().setText(withdrawAgentPaymentResultActivity.getString(fk.StringRes.cv_processing));
            String str = this.bean.pendingAcTips;
            // Null and empty tips are both folded to null, so the status tips are replaced only
            // when there is real text and otherwise keep their earlier value.
            if (TextUtils.isEmpty(str)) {
                str = null;
            }
            if (str != null) {
                // The span starts with the server tip, appends the overtime-rewards string, and is
                // given the ppColorPrimary colour resolved against this activity before create()
                // builds it.
                SpannableStringBuilder create = com.horcrux.svg.ScreenHelpers.newSpan(str).append(withdrawAgentPaymentResultActivity.getString(fk.StringRes.cv_view_overtime_rewards)).setForegroundColor(ContextCompat.getColor(withdrawAgentPaymentResultActivity, ColorRes2.ppColorPrimary)).create();
                withdrawAgentPaymentResultActivity.getHeaderModel().setStatusTips(create);
            }
        }
        return Unit.INSTANCE;
    }
}
