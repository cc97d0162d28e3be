package com.galviza.jalrevo.contacts.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import com.galviza.jalrevo.core.bean.rsp.MobileContactListResp;
import java.util.List;
import com.galviza.jalrevo.core.base.IBasePresenter;

public interface LocalContactsListContract {
    interface IView extends IBaseView {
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

    interface IPresenter<T> extends IBasePresenter<T> {

        /**
         * 查询通讯录
         */
        void queryPhoneContact();

        /**
         * The caller supplies both the search key and the list to search.
         */
        void queryContactLike(String searchKey, List<JalreVoContact> bean);

    }
}
