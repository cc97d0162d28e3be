/*
 * Handles the response to a request that sends an OTP for adding a bank account, on behalf of
 * AddBankAccountPresenter. Each outcome clears the loading state that the presenter set before the
 * request. Failure shows the error as a long toast; success passes the typed response to the view.
 */
package app.payment;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.AddBankAccSendOtpRsp;
import com.galviza.jalrevo.core.ui.mvp.contract.AddBankAccountContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class AddBankAccOtpObserver extends BaseObserver {
        public final AddBankAccountPresenter presenter;

        public AddBankAccOtpObserver(AddBankAccountPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onFailure(String errorMsg) {
            ToastUtils.showLong(errorMsg);
            ((AddBankAccountContract.IView) this.presenter.view).showLoadingView(false);
        }

        @Override
        public final void onSuccess(Object obj) {
            // The view is read without a null check, so this relies on the view still being
            // attached when the response arrives on the main thread.
            AddBankAccSendOtpRsp rsp = (AddBankAccSendOtpRsp) obj;
            AddBankAccountPresenter presenter = this.presenter;
            ((AddBankAccountContract.IView) presenter.view).showLoadingView(false);
            ((AddBankAccountContract.IView) presenter.view).handleOtpResult(rsp);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Registers the disposable with the presenter, so the presenter holds the in-flight
            // request it started.
            this.presenter.addSubscription(d);
        }
    }
