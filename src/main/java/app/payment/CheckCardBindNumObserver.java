/*
 * Handles the response of the card bind number check for the add-bank-account screen. Unlike its
 * sibling observers, it checks for a detached view. With a null view, failure still shows the
 * toast, while success drops the result without calling the view.
 */
package app.payment;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.ui.mvp.contract.AddBankAccountContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class CheckCardBindNumObserver extends BaseObserver {
        public final AddBankAccountPresenter presenter;

        public CheckCardBindNumObserver(AddBankAccountPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public final void onFailure(String errorMsg) {
            IBaseView view = (IBaseView) this.presenter.view;
            // The null check avoids a NullPointerException when the screen has gone before the
            // response arrives.
            if (view != null) {
                ((AddBankAccountContract.IView) view).showLoadingView(false);
            }
            ToastUtils.showLong(errorMsg);
        }

        @Override
        public final void onSuccess(Object obj) {
            CommonResult rsp = (CommonResult) obj;
            AddBankAccountPresenter presenter = this.presenter;
            IBaseView view = (IBaseView) presenter.view;
            // Success only acts on the view, so nothing else happens when the view is detached.
            if (view != null) {
                ((AddBankAccountContract.IView) view).showLoadingView(false);
                ((AddBankAccountContract.IView) presenter.view).handleCheckCardBindNum(rsp);
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Registers the disposable with the presenter, so the presenter holds the subscription
            // for this request.
            this.presenter.addSubscription(d);
        }
    }
