package com.galviza.jalrevo.send_money.present;

import com.galviza.jalrevo.send_money.bean.QueryPhoneContactResp;
import com.galviza.jalrevo.send_money.contract.LocalContactsListContract;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * A local search result: shown through showLikeQueryPhoneContactList.
 */
public final class LocalContactsResultSubscriber implements Consumer<List<QueryPhoneContactResp.PhoneContact>> {
    public final LocalContactsPresenter presenter;

    public LocalContactsResultSubscriber(LocalContactsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(List<QueryPhoneContactResp.PhoneContact> contacts) {
        LocalContactsListContract.IView view = presenter.view;
        if (view != null) {
            view.showLikeQueryPhoneContactList(contacts);
        }
    }
}
