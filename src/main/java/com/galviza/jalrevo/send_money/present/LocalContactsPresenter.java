package com.galviza.jalrevo.send_money.present;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.BasePresenter;
import com.galviza.jalrevo.send_money.bean.QueryPhoneContactResp;
import com.galviza.jalrevo.send_money.contract.LocalContactsListContract;

import app.sendmoney.api.SendMoneyApis;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The phone contacts page's presenter: the contacts query, and the running local search (kept so
 * a newer key can cancel it).
 */
public final class LocalContactsPresenter extends BasePresenter<LocalContactsListContract.IView>
        implements LocalContactsListContract.IPresenter<LocalContactsListContract.IView> {

    /** The local search still running, if any. */
    public Disposable likeQueryDisposable;

    @Override
    public void queryPhoneContact() {
        SendMoneyApis.service.queryPhoneContact()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QueryPhoneContactResp>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addSubscription(disposable);
                    }

                    @Override
                    public void onSuccess(QueryPhoneContactResp resp) {
                        LocalContactsListContract.IView view = LocalContactsPresenter.this.view;
                        if (view != null) {
                            view.showPhoneContactResp(resp);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        LocalContactsListContract.IView view = LocalContactsPresenter.this.view;
                        if (view != null) {
                            view.showContactError(message);
                        }
                    }
                });
    }
}
