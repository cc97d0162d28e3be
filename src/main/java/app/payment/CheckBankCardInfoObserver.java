/*
 * Delivers the result of a bank card info check to the add-bank-account view, together with the
 * request that produced it. Both outcomes hide the loading view, and failure does so before
 * showing the toast. Success passes both request and response to
 * handleCheckInputBankAccountInfoRsp.
 */
package app.payment;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq;
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp;
import com.galviza.jalrevo.core.ui.mvp.contract.AddBankAccountContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class CheckBankCardInfoObserver extends BaseObserver {
        public final AddBankAccountPresenter presenter;
        /**
         * Kept from the presenter call, so the view can compare the server's answer with the exact
         * card details that were sent.
         */
        public final CheckBankCardInfoReq req;

        public CheckBankCardInfoObserver(AddBankAccountPresenter presenter, CheckBankCardInfoReq checkBankCardInfoReq) {
            this.presenter = presenter;
            this.req = checkBankCardInfoReq;
        }

        @Override
        public final void onFailure(String errorMsg) {
            ((AddBankAccountContract.IView) this.presenter.view).showLoadingView(false);
            ToastUtils.showLong(errorMsg);
        }

        @Override
        public final void onSuccess(Object obj) {
            // The view is read without a null check, so it must still be attached when the
            // response arrives.
            CheckBankCardInfoRsp rsp = (CheckBankCardInfoRsp) obj;
            AddBankAccountPresenter presenter = this.presenter;
            ((AddBankAccountContract.IView) presenter.view).showLoadingView(false);
            ((AddBankAccountContract.IView) presenter.view).handleCheckInputBankAccountInfoRsp(this.req, rsp);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Registers the disposable with the presenter, so the presenter holds the subscription
            // for this request.
            this.presenter.addSubscription(d);
        }
    }
