package com.galviza.jalrevo.send_money.present;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.send_money.bean.QueryMemberDetailResp;
import com.galviza.jalrevo.send_money.contract.LocalContactsListContract;

import io.reactivex.disposables.Disposable;

/**
 * The member looked up before sending to a contact: shown through showQueryMemberDetail, a
 * failure through showQueryMemberDetailError.
 */
public final class LocalContactsSendSubscriber extends BaseObserver<QueryMemberDetailResp> {
    public final LocalContactsPresenter presenter;

    public LocalContactsSendSubscriber(LocalContactsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }

    @Override
    public void onSuccess(QueryMemberDetailResp resp) {
        LocalContactsListContract.IView view = presenter.view;
        if (view != null) {
            view.showQueryMemberDetail(resp);
        }
    }

    @Override
    public void onFailure(String message) {
        LocalContactsListContract.IView view = presenter.view;
        if (view != null) {
            view.showQueryMemberDetailError(message);
        }
    }
}
