/*
 * Receives the result of one payment-check request started by CheckPayPresenter and passes it to
 * that presenter's view on the main thread. The presenter creates one instance per request and
 * gives it the presenter, the request and a type code. onSubscribe first registers the
 * subscription with the presenter, and later onSuccess or onFailure reports the outcome. Every
 * type code currently runs the same statements, so the code only decides which switch branch runs.
 * Both reporting methods read presenter.view at the moment the result arrives and do nothing if it
 * is null, so any result delivered while no view is attached is dropped.
 */
package app.payment;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.payment.CheckPayReq;
import com.galviza.jalrevo.core.bean.payment.CheckPayResp;
import com.galviza.jalrevo.core.ui.mvp.contract.CheckPayContract;

import io.reactivex.disposables.Disposable;

public final class CheckPayCallback extends BaseObserver {
    // 0: checkPay, 1: checkNewPay, 2: checkWithdrawalPay, 3: partnerCheckPay
    public final int type;
    public final CheckPayPresenter presenter;
    public final CheckPayReq request;

    /**
     * The int argument becomes type, and any value other than 0, 1 or 2 falls into the default
     * branch; partnerCheckPay passes 3 and lands there.
     */
    public CheckPayCallback(CheckPayPresenter presenter, CheckPayReq checkPayReq, int i) {
        this.type = i;
        this.presenter = presenter;
        // The request is kept so that onSuccess can hand its verifyMethod to the view along with
        // the response.
        this.request = checkPayReq;
    }

    @Override // BaseObserver
    public void onFailure(String msg) {
        switch (this.type) {
            case 0:
                // The view is read from the presenter on each callback, not captured at
                // construction, so a null here means none is attached and the failure message is
                // discarded.
                IBaseView view = (IBaseView) this.presenter.view;
                if (view != null) {
                    ((CheckPayContract.IView) view).checkPayFail(msg);
                    return;
                } else {
                    return;
                }
            case 1:
                IBaseView view2 = (IBaseView) this.presenter.view;
                if (view2 != null) {
                    ((CheckPayContract.IView) view2).checkPayFail(msg);
                    return;
                } else {
                    return;
                }
            case 2:
                IBaseView view3 = (IBaseView) this.presenter.view;
                if (view3 != null) {
                    ((CheckPayContract.IView) view3).checkPayFail(msg);
                    return;
                } else {
                    return;
                }
            default:
                IBaseView view4 = (IBaseView) this.presenter.view;
                if (view4 != null) {
                    ((CheckPayContract.IView) view4).checkPayFail(msg);
                    return;
                } else {
                    return;
                }
        }
    }

    @Override // BaseObserver
    public void onSubscribe(Disposable d) {
        switch (this.type) {
            case 0:
                // Registering the Disposable with the presenter lets it cancel the in-flight
                // request, and this happens for every type before any result arrives.
                this.presenter.addSubscription(d);
                break;
            case 1:
                this.presenter.addSubscription(d);
                break;
            case 2:
                this.presenter.addSubscription(d);
                break;
            default:
                this.presenter.addSubscription(d);
                break;
        }
    }

    @Override // BaseObserver
    public void onSuccess(Object o) {
        switch (this.type) {
            case 0:
                // The payload is cast to CheckPayResp without a check, so a payload of any other
                // type would throw ClassCastException here.
                CheckPayResp checkPayResp = (CheckPayResp) o;
                IBaseView view = (IBaseView) this.presenter.view;
                if (view != null) {
                    ((CheckPayContract.IView) view).showCheckPayResult(this.request.verifyMethod, checkPayResp);
                    return;
                } else {
                    return;
                }
            case 1:
                CheckPayResp checkPayResp2 = (CheckPayResp) o;
                IBaseView view2 = (IBaseView) this.presenter.view;
                if (view2 != null) {
                    ((CheckPayContract.IView) view2).showCheckPayResult(this.request.verifyMethod, checkPayResp2);
                    return;
                } else {
                    return;
                }
            case 2:
                CheckPayResp checkPayResp3 = (CheckPayResp) o;
                IBaseView view3 = (IBaseView) this.presenter.view;
                if (view3 != null) {
                    ((CheckPayContract.IView) view3).showCheckPayResult(this.request.verifyMethod, checkPayResp3);
                    return;
                } else {
                    return;
                }
            default:
                CheckPayResp checkPayResp4 = (CheckPayResp) o;
                IBaseView view4 = (IBaseView) this.presenter.view;
                if (view4 != null) {
                    ((CheckPayContract.IView) view4).showCheckPayResult(this.request.verifyMethod, checkPayResp4);
                    return;
                } else {
                    return;
                }
        }
    }
}
