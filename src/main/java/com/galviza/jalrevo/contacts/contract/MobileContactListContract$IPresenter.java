package com.galviza.jalrevo.contacts.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.bean.JalreVoContact;

import java.util.List;

public interface MobileContactListContract$IPresenter<T> extends IBasePresenter<T> {

    void queryMobileAndJalreVoContact();

    /**
     * 查询搜索框输入内容
     */
    void queryContactLike(String searchKey, List<JalreVoContact> bean);

    /**
     * Unlike queryMobileAndJalreVoContact, this takes an isPayAgent flag.
     */
    void queryPhoneContact(boolean isPayAgent);
}
