/*
 * Handles the result of the add-bank-account request started by addTzBankAccount. Both outcomes
 * hide the loading view first. Failure then toasts the message, and success passes the response to
 * handleAddTzBankAccountResult as a generic CommonResult.
 */
package app.payment;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.ui.mvp.contract.AddBankAccountContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class AddTzBankAccountObserver extends BaseObserver {
        public final AddBankAccountPresenter presenter;

        public AddTzBankAccountObserver(AddBankAccountPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onFailure(String errorMsg) {
            ((AddBankAccountContract.IView) this.presenter.view).showLoadingView(false);
            ToastUtils.showLong(errorMsg);
        }

        @Override
        public final void onSuccess(Object obj) {
            // The payload is read as CommonResult, so this observer depends only on that shared
            // result type and not on a screen-specific response class.
            CommonResult rsp = (CommonResult) obj;
            AddBankAccountPresenter presenter = this.presenter;
            ((AddBankAccountContract.IView) presenter.view).showLoadingView(false);
            ((AddBankAccountContract.IView) presenter.view).handleAddTzBankAccountResult(rsp);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Registers the disposable with the presenter, so the presenter holds the subscription
            // for this request.
            this.presenter.addSubscription(d);
        }
    }
