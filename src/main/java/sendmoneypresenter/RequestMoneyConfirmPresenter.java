package sendmoneypresenter;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.send_money.bean.RequestMoneyReq;
import com.galviza.jalrevo.send_money.bean.RequestMoneyResp;
import com.galviza.jalrevo.send_money.contract.RequestMoneyContract;

import app.sendmoney.api.SendMoneyApis;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The request-money confirmation page's presenter: sends the request; the answer goes to
 * showRequestResult, a failure to showRequestError.
 */
public final class RequestMoneyConfirmPresenter extends BasePresenter<RequestMoneyContract.IView>
        implements RequestMoneyContract.IPresenter<RequestMoneyContract.IView> {

    @Override
    public void requestMoney(RequestMoneyReq req) {
        SendMoneyApis.service.requestMoney(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RequestMoneyResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(RequestMoneyResp resp) {
                        RequestMoneyContract.IView view = RequestMoneyConfirmPresenter.this.view;
                        if (view != null) {
                            view.showRequestResult(resp);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        RequestMoneyContract.IView view = RequestMoneyConfirmPresenter.this.view;
                        if (view != null) {
                            view.showRequestError(message);
                        }
                    }
                });
    }
}
