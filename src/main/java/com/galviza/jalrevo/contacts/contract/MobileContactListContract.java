package com.galviza.jalrevo.contacts.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import java.util.List;
import com.galviza.jalrevo.core.base.IBasePresenter;

public interface MobileContactListContract {
    interface IView extends IBaseView {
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

    interface IPresenter<T> extends IBasePresenter<T> {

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
}
