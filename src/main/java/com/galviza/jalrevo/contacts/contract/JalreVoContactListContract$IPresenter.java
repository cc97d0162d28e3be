package com.galviza.jalrevo.contacts.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.JalreVoContact;

import java.util.List;

public interface JalreVoContactListContract$IPresenter<T> extends IBasePresenter<T> {

    /**
     * 查询PalmPay好友
     */
    void queryJalreVoContact();

    /**
     * The caller supplies both the search key and the list to search.
     */
    void queryContactLike(String searchKey, List<JalreVoContact> bean);
}
