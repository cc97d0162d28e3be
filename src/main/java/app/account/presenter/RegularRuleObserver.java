/*
 * Delivers the regular-rule response requested by VerifyRealNamePresenter.getRegularRule to the
 * verification view. Both outcomes first hide the loading view. A failure then shows its message
 * as a long toast. A success passes the RegularRuleRsp to the view along with the flag given at
 * construction.
 */
package app.account.presenter;

import com.galviza.jalrevo.account.bean.RegularRuleRsp;
import com.galviza.jalrevo.account.ui.mvp.contract.VerifyRealNameContract;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class RegularRuleObserver extends BaseObserver {
    public final VerifyRealNamePresenter presenter;
    /**
     * Passed to handleRegularRule unchanged; nothing in this class reads it.
     */
    public final boolean flag;

    public RegularRuleObserver(VerifyRealNamePresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public final void onFailure(String message) {
        presenter.view.showLoadingView(false);
        ToastUtils.showLong(message);
    }

    @Override
    public final void onSuccess(Object o) {
        RegularRuleRsp rsp = (RegularRuleRsp) o;
        BasePresenter presenter = this.presenter;
        ((VerifyRealNameContract.View) presenter.view).showLoadingView(false);
        ((VerifyRealNameContract.View) presenter.view).handleRegularRule(rsp, flag);
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }
}
