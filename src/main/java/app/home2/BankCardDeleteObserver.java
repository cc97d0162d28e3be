/*
 * Handles the reply to the bank-card delete request that
 * BankCardDetailPresenter.deleteLinkBankCard starts, on the main thread. Each outcome first hides
 * the loading view that the presenter turned on before the call. Failure then shows the message as
 * a long toast, and success passes the CommonResult to showDeleteResult.
 */
package app.home2;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.ui.mvp.contract.BankCardDetailContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class BankCardDeleteObserver extends BaseObserver {
    public final BankCardDetailPresenter presenter;

    public BankCardDeleteObserver(BankCardDetailPresenter bankCardDetailPresenter) {
        this.presenter = bankCardDetailPresenter;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String msg) {
        BankCardDetailPresenter owner = this.presenter;
        owner.view.showLoadingView(false);
        ToastUtils.showLong(msg);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object t) {
        CommonResult result = (CommonResult) t;
        BankCardDetailPresenter owner = this.presenter;
        owner.view.showLoadingView(false);
        owner.view.showDeleteResult(result);
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        BankCardDetailPresenter owner = this.presenter;
        // Gives the request's disposable to the presenter's addSubscription as soon as the
        // subscription starts.
        owner.addSubscription(disposable);
    }
}
