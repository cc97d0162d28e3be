package com.galviza.jalrevo.contacts.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.JalreVoContact;

import java.util.List;

public interface LocalContactsListContract$IPresenter<T> extends IBasePresenter<T> {

    /**
     * 查询通讯录
     */
    void queryPhoneContact();

    /**
     * The caller supplies both the search key and the list to search.
     */
    void queryContactLike(String searchKey, List<JalreVoContact> bean);

}
