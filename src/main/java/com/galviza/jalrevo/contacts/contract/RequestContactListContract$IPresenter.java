package com.galviza.jalrevo.contacts.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.db.entity.RequestContact;

/**
 * The view type is fixed to RequestContactListContract$IView, unlike the generic presenters.
 */
public interface RequestContactListContract$IPresenter extends IBasePresenter<RequestContactListContract$IView> {

    /**
     * 查询数据库的添加好友请求联系人
     * like搜索
     */
    void queryRequestContactsList(String searchKey);

    /**
     * 数据库修改
     */
    void updateContact(RequestContact bean);

    /**
     * 删除联系人
     */
    void deleteContact(RequestContact bean);
}
