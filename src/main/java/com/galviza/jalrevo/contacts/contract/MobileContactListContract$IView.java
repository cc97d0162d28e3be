package com.galviza.jalrevo.contacts.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.JalreVoContact;

import java.util.List;

public interface MobileContactListContract$IView extends IBaseView {
    /**
     * Takes no data and only signals the end of a query.
     */
    void completed();

    /**
     * 显示通讯录数据(通讯录和PalmPay联系人)
     */
    void showPhoneContact(List<JalreVoContact> list);

    /**
     * The error arrives as a message string only.
     */
    void showError(String msg);

    /**
     * 根据输入内容，显示数据
     */
    void showLikeQueryPhoneContact(List<JalreVoContact> msg);
}
