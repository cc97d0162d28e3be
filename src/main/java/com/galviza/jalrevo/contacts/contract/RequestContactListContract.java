package com.galviza.jalrevo.contacts.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.db.entity.RequestContact;
import java.util.List;
import com.galviza.jalrevo.core.base.IBasePresenter;

public interface RequestContactListContract {
    /**
     * Each result method receives the affected RequestContact or the list itself.
     */
    interface IView extends IBaseView {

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

    /**
     * The view type is fixed to RequestContactListContract.IView, unlike the generic presenters.
     */
    interface IPresenter extends IBasePresenter<RequestContactListContract.IView> {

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
}
