/*
 * Reports the outcome of a partner pay-by-order request to a payment view. Failure hides the
 * loading view when one is attached, then toasts the error. Success shows the payment result and
 * then logs order creation through BasePaymentPresenter.reportOrderCreation, both only while a
 * view is attached.
 */
package app.payment;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.core.ui.mvp.contract.BasePaymentContract;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources9.CoreResourceRefs;

import io.reactivex.disposables.Disposable;

public final class PartnerPayByOrderObserver extends BaseObserver {
    public final BasePaymentPresenter presenter;
    /**
     * Held for reportOrderCreation, which reads its transType and orderNo.
     */
    public final PayByOrderReq req;

    public PartnerPayByOrderObserver(BasePaymentPresenter basePaymentPresenter, PayByOrderReq payByOrderReq) {
        this.presenter = basePaymentPresenter;
        this.req = payByOrderReq;
    }

    @Override
    public final void onFailure(String str) {
        IBaseView view = (IBaseView) this.presenter.view;
        if (view != null) {
            ((BasePaymentContract.IView) view).showLoadingView(false);
        }
        // This exact server message is swapped for a localized resource string. Any other value
        // goes to the toast unchanged.
        if ("The request is being processed. Please wait for a while and try it again.".equals(str)) {
            ToastUtils.showLong(CoreResourceRefs.core_msg_pay_order_time_out);
        } else {
            ToastUtils.showLong(str);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        PayByOrderResp payByOrderResp = (PayByOrderResp) obj;
        IBaseView view = (IBaseView) this.presenter.view;
        if (view != null) {
            ((BasePaymentContract.IView) view).showPayResult(payByOrderResp);
            // Reporting sits inside the view check, so no event is logged when the screen has
            // already gone.
            BasePaymentPresenter.reportOrderCreation(payByOrderResp, this.req);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }
}
