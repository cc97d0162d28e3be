/*
 * Reports the outcome of a pay request for a new order number to a payment view. On failure it
 * hides loading and tells the view that the payment process stopped, passing code "-1" and the
 * error message. It then toasts either a localized timeout text or the raw message. On success it
 * shows the payment result and logs order creation, but only when a view is attached.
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

public final class PayByNewOrderNoObserver extends BaseObserver {
    public final BasePaymentPresenter presenter;
    public final PayByOrderReq req;

    public PayByNewOrderNoObserver(BasePaymentPresenter basePaymentPresenter, PayByOrderReq payByOrderReq) {
        this.presenter = basePaymentPresenter;
        this.req = payByOrderReq;
    }

    @Override
    public final void onFailure(String str) {
        BasePaymentPresenter basePaymentPresenter = this.presenter;
        // Only the view calls are guarded, so the toast below still runs after the view has
        // detached.
        if (basePaymentPresenter.view != null) {
            ((BasePaymentContract.IView) basePaymentPresenter.view).showLoadingView(false);
            ((BasePaymentContract.IView) basePaymentPresenter.view).payProcessUnexpectedStop("-1", str);
        }
        // The exact server text for a request that is still being processed maps to
        // core_msg_pay_order_time_out. Anything else is toasted as is.
        if ("The request is being processed. Please wait for a while and try it again.".equals(str)) {
            ToastUtils.showLong(CoreResourceRefs.core_msg_pay_order_time_out);
        } else {
            ToastUtils.showLong(str);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        PayByOrderResp payByOrderResp = (PayByOrderResp) obj;
        BasePaymentPresenter basePaymentPresenter = this.presenter;
        IBaseView view = (IBaseView) basePaymentPresenter.view;
        if (view != null) {
            ((BasePaymentContract.IView) view).showPayResult(payByOrderResp);
            // reportOrderCreation logs only when the response reports success, so a failed
            // response still reaches showPayResult but produces no event.
            BasePaymentPresenter.reportOrderCreation(payByOrderResp, this.req);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Registers the disposable with the base presenter, so the presenter holds the
        // subscription for this request.
        this.presenter.addSubscription(disposable);
    }
}
