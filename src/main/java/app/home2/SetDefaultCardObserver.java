/*
 * Handles the reply to BankCardDetailPresenter.setDefaultPaymentCard on the main thread. On
 * failure it shows the message as a toast and then hides the loading view, the reverse of the
 * order the delete observers use. On success it hides the indicator and passes the CommonResult to
 * handleSetDefaultCardResult. The request's disposable goes to the presenter through
 * addSubscription.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.ui.mvp.contract.BankCardDetailContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class SetDefaultCardObserver extends BaseObserver {
    public final BankCardDetailPresenter presenter;

    public SetDefaultCardObserver(BankCardDetailPresenter bankCardDetailPresenter) {
        this.presenter = bankCardDetailPresenter;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String msg) {
        BankCardDetailPresenter owner = this.presenter;
        ToastUtils.showLong(msg);
        owner.view.showLoadingView(false);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object t) {
        CommonResult result = (CommonResult) t;
        BankCardDetailPresenter owner = this.presenter;
        owner.view.showLoadingView(false);
        owner.view.handleSetDefaultCardResult(result);
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        BankCardDetailPresenter owner = this.presenter;
        owner.addSubscription(disposable);
    }
}
