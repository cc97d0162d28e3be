package com.galviza.jalrevo.contacts.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.db.entity.RequestContact;

import java.util.List;

/**
 * Each result method receives the affected RequestContact or the list itself.
 */
public interface RequestContactListContract$IView extends IBaseView {

    /**
     * 显示添加好友请求联系人数据库数据
     */
    void showRequestContactsList(List<RequestContact> requestContactsList);

    /**
     * 显示修改联系人结果
     */
    void showUpdateResult(RequestContact requestContact);

    /**
     * 显示删除联系人结果
     */
    void showDeleteResult(RequestContact requestContact);

}
