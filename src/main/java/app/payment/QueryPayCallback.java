/*
 * Receives the results of the payment-result and payment-reward queries started by
 * CheckPayPresenter and passes them to the presenter's view. The type code decides how the payload
 * is read. Types 0 and 1 expect a CheckPayResp and report failures through checkPayFail. Any other
 * code expects a QueryPaymentRewardRsp and gives no view callback on failure. Each callback
 * re-reads presenter.view and does nothing if it is null.
 */
package app.payment;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.payment.CheckPayResp;
import com.galviza.jalrevo.core.bean.rsp.QueryPaymentRewardRsp;
import com.galviza.jalrevo.core.ui.mvp.contract.CheckPayContract;

import io.reactivex.disposables.Disposable;

public final class QueryPayCallback extends BaseObserver {
    // 0: queryPayResult, 1: querySavingPayResult, other: queryPaymentReward
    public final int type;
    public final CheckPayPresenter presenter;

    /**
     * Unlike CheckPayCallback, no request is stored, because none of the branches uses request
     * data.
     */
    public QueryPayCallback(CheckPayPresenter checkPayPresenter, int i) {
        this.type = i;
        this.presenter = checkPayPresenter;
    }

    @Override // BaseObserver
    public void onFailure(String str) {
        switch (this.type) {
            case 0:
                IBaseView view = (IBaseView) this.presenter.view;
                if (view != null) {
                    ((CheckPayContract.IView) view).checkPayFail(str);
                    return;
                } else {
                    return;
                }
            case 1:
                IBaseView view2 = (IBaseView) this.presenter.view;
                if (view2 != null) {
                    ((CheckPayContract.IView) view2).checkPayFail(str);
                    return;
                } else {
                    return;
                }
            // For the reward query a failure produces no view callback at all, so the message is
            // dropped.
            default:
                return;
        }
    }

    @Override // BaseObserver
    public void onSubscribe(Disposable disposable) {
        // Every type registers the subscription so that the presenter can dispose of it.
        switch (this.type) {
            case 0:
                this.presenter.addSubscription(disposable);
                return;
            case 1:
                this.presenter.addSubscription(disposable);
                return;
            default:
                this.presenter.addSubscription(disposable);
                return;
        }
    }

    @Override // BaseObserver
    public void onSuccess(Object o) {
        switch (this.type) {
            case 0:
                CheckPayResp checkPayResp = (CheckPayResp) o;
                IBaseView view = (IBaseView) this.presenter.view;
                if (view != null) {
                    ((CheckPayContract.IView) view).showQueryPayResult(checkPayResp);
                    return;
                } else {
                    return;
                }
            case 1:
                CheckPayResp checkPayResp2 = (CheckPayResp) o;
                IBaseView view2 = (IBaseView) this.presenter.view;
                if (view2 != null) {
                    ((CheckPayContract.IView) view2).showQueryPayResult(checkPayResp2);
                    return;
                } else {
                    return;
                }
            default:
                // A null reward response passes the cast and is then filtered out by the check
                // below, so queryPaymentRewardOk only ever receives a non-null response.
                QueryPaymentRewardRsp queryPaymentRewardRsp = (QueryPaymentRewardRsp) o;
                IBaseView view3 = (IBaseView) this.presenter.view;
                if (view3 == null || queryPaymentRewardRsp == null) {
                    return;
                }
                ((CheckPayContract.IView) view3).queryPaymentRewardOk(queryPaymentRewardRsp);
                return;
        }
    }

    private final void handleError(String str) {
    }
}
