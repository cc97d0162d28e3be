package com.galviza.jalrevo.credit.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.JalreVoContact;
import java.util.List;
import com.galviza.jalrevo.core.base.IBasePresenter;

public interface MobileContactListContract {
    /**
     * Full and like-query contact results arrive through separate callbacks, and errors arrive as
     * text.
     */
    interface IView extends IBaseView {
        void showPhoneContact(List<JalreVoContact> list);
        void showError(String msg);
        void showLikeQueryPhoneContact(List<JalreVoContact> list);
        void completed();
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        /**
         * isLike selects between a plain contact query and a like-query.
         */
        void queryPhoneContact(boolean isLike);

    }
}
