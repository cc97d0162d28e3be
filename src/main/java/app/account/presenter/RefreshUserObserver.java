/*
 * Observes the member-info reload started by VerifyRealNamePresenter.refreshUser after a
 * successful verification or name change. Whichever way the reload ends, it hides the loading view
 * and passes the earlier verification result to the view. That result is held from construction,
 * so the view receives the CommonResult and not the reloaded User.
 */
package app.account.presenter;

import com.galviza.jalrevo.account.ui.mvp.contract.VerifyRealNameContract;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.db.entity.User;

import io.reactivex.disposables.Disposable;

public final class RefreshUserObserver extends BaseObserver {
    public final VerifyRealNamePresenter presenter;
    /**
     * The CommonResult of the verification call, reported to the view once the reload finishes.
     */
    public final CommonResult result;

    public RefreshUserObserver(VerifyRealNamePresenter presenter, CommonResult result) {
        this.presenter = presenter;
        this.result = result;
    }

    // The verification result is reported whether or not the user reload succeeded
    @Override
    public final void onFailure(String message) {
        BasePresenter presenter = this.presenter;
        ((VerifyRealNameContract.View) presenter.view).showLoadingView(false);
        ((VerifyRealNameContract.View) presenter.view).handleVerifyName(result);
    }

    @Override
    public final void onSuccess(Object o) {
        // The cast throws ClassCastException if the reload emits anything other than a User.
        User user = (User) o;
        BasePresenter presenter = this.presenter;
        ((VerifyRealNameContract.View) presenter.view).showLoadingView(false);
        ((VerifyRealNameContract.View) presenter.view).handleVerifyName(result);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }
}
