package com.galviza.jalrevo.contacts.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.rsp.MobileContactListResp;

import java.util.List;

public interface LocalContactsListContract$IView extends IBaseView {
    /**
     * Takes no data, unlike the show methods here.
     */
    void complete();

    /**
     * 显示通讯录数据
     */
    void showPhoneContactResp(MobileContactListResp result);

    /**
     * 根据输入内容，显示数据
     */
    void showLikeQueryPhoneContactList(List<JalreVoContact> msg);

    /**
     * The error arrives as a message string only.
     */
    void showContactError(String msg);

}
