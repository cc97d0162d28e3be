/*
 * Handles the result of VerifyRealNamePresenter.verifyName, with the same steps as the
 * mobile-number observer. The subscription is registered with the presenter. A failed call hides
 * the loading view and toasts its message. The response then goes either to refreshUser or
 * straight to the view.
 */
package app.account.presenter;

import com.galviza.jalrevo.account.ui.mvp.contract.VerifyRealNameContract;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class VerifyNameObserver extends BaseObserver {
    public final VerifyRealNamePresenter presenter;

    public VerifyNameObserver(VerifyRealNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(String message) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(message);
    }

    @Override
    public final void onSuccess(Object o) {
        CommonResult result = (CommonResult) o;
        boolean success = result.isSuccess();
        VerifyRealNamePresenter presenter = this.presenter;
        // On success the loading view stays up until RefreshUserObserver hides it after the user
        // reload.
        if (success) {
            VerifyRealNamePresenter.refreshUser(presenter, result);
        } else {
            presenter.view.showLoadingView(false);
            presenter.view.handleVerifyName(result);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }
}
