package com.galviza.jalrevo.contacts.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.rsp.JalreVoContactListResp;
import java.util.List;
import com.galviza.jalrevo.core.base.IBasePresenter;

public interface JalreVoContactListContract {
    /**
     * Shows full results as a response object and search results as a list.
     */
    interface IView extends IBaseView {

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

    interface IPresenter<T> extends IBasePresenter<T> {

        /**
         * 查询PalmPay好友
         */
        void queryJalreVoContact();

        /**
         * The caller supplies both the search key and the list to search.
         */
        void queryContactLike(String searchKey, List<JalreVoContact> bean);
    }
}
