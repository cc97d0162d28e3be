package com.galviza.jalrevo.contacts.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp;

import java.util.List;

/**
 * Shows full results as a response object and search results as a list.
 */
public interface JalreVoContactListContract$IView extends IBaseView {

    /**
     * 显示PalmPay联系人
     */
    void showJalreVoContact(JalreVoContactListResp result);

    /**
     * 根据输入内容，显示数据
     */
    void showLikeQueryJalreVoContact(List<JalreVoContact> msg);

    /**
     * The error arrives as a message string only.
     */
    void showError(String msg);
}
