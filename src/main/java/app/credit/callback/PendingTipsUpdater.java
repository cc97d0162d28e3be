/*
 * One-argument coroutine body that updates the payment result header while a payment is still
 * pending. invoke builds a fresh instance bound to the given continuation through create, then
 * runs invokeSuspend, which does all its work without suspending. For payStatus 0 the status text
 * becomes the processing string. When the order also carries non-empty pending tips, the header's
 * status tips are set to those tips followed by a further string, with a foreground color applied
 * through the span builder.
 */
package app.credit.callback;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.resources7.ColorIds;

import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity;
import com.galviza.jalrevo.custom_view.R;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class PendingTipsUpdater
extends SuspendLambda
implements Function1 {
    /**
     * The payment result whose payStatus and pendingAcTips decide what, if anything, is shown.
     */
    public final PayByOrderResp.DataBean bean;
    public final PayShopPaymentResultActivity activity;

    public PendingTipsUpdater(PayByOrderResp.DataBean dataBean, PayShopPaymentResultActivity payShopPaymentResultActivity, Continuation continuation) {
        super(1, continuation);
        this.bean = dataBean;
        this.activity = payShopPaymentResultActivity;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new PendingTipsUpdater(this.bean, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object) {
        return ((PendingTipsUpdater) this.create((Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(object);
        PayByOrderResp.DataBean dataBean = this.bean;
        // Any status other than 0 leaves the header unchanged.
        if (dataBean.payStatus != 0) return Unit.INSTANCE;
        PayShopPaymentResultActivity activity = this.activity;
        activity.getResultHeader().getOrderStatusTv().setText(activity.getString(R.string.cv_processing));
        String pendingAcTips = dataBean.pendingAcTips;
        // Null and empty tips are treated alike and stop here, after the status text has already
        // been set.
        if (TextUtils.isEmpty(pendingAcTips)) {
            pendingAcTips = null;
        }
        if (pendingAcTips == null) return Unit.INSTANCE;
        SpannableStringBuilder statusTips = com.horcrux.svg.ScreenHelpers.newSpan(pendingAcTips)
                .append(activity.getString(R.string.cv_view_overtime_rewards))
                .setForegroundColor(ContextCompat.getColor(activity, ColorIds.cs_main_color)).create();
        activity.getResultHeader().setStatusTips(statusTips);
        return Unit.INSTANCE;
    }
}
