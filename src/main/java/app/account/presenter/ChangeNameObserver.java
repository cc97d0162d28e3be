/*
 * Handles the server response to the name change started by VerifyRealNamePresenter.changeName,
 * with the same steps as the middle-name observer. The subscription is registered with the
 * presenter through addSubscription. A failed call toasts its message and hides the loading view,
 * and a response goes either to refreshUser or to the view.
 */
package app.account.presenter;

import com.galviza.jalrevo.account.ui.mvp.contract.VerifyRealNameContract;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class ChangeNameObserver extends BaseObserver {
    public final VerifyRealNamePresenter presenter;

    public ChangeNameObserver(VerifyRealNamePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(String message) {
        ToastUtils.showLong(message);
        presenter.view.showLoadingView(false);
    }

    @Override
    public final void onSuccess(Object o) {
        CommonResult result = (CommonResult) o;
        VerifyRealNamePresenter presenter = this.presenter;
        presenter.view.showLoadingView(false);
        // A rejected change reaches handleVerifyName at once, while an accepted one waits for the
        // user reload in refreshUser.
        if (result.isSuccess()) {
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
