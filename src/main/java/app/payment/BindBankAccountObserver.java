/*
 * Delivers the result of a bind-bank-account request to the add-bank-account view. Both callbacks
 * end the loading state the presenter turned on before the request. Success passes the
 * BindActionRsp to handleBindResult; failure shows the error text as a long toast.
 */
package app.payment;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.BindActionRsp;
import com.galviza.jalrevo.core.ui.mvp.contract.AddBankAccountContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class BindBankAccountObserver extends BaseObserver {
        public final AddBankAccountPresenter presenter;

        public BindBankAccountObserver(AddBankAccountPresenter presenter) {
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
            // attached when the response arrives.
            BindActionRsp rsp = (BindActionRsp) obj;
            AddBankAccountPresenter presenter = this.presenter;
            ((AddBankAccountContract.IView) presenter.view).showLoadingView(false);
            ((AddBankAccountContract.IView) presenter.view).handleBindResult(rsp);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Registers the disposable with the presenter, so the presenter holds the subscription
            // for this request.
            this.presenter.addSubscription(d);
        }
    }
