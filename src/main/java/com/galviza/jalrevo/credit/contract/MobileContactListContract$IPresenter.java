package com.galviza.jalrevo.credit.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;

public interface MobileContactListContract$IPresenter<T> extends IBasePresenter<T> {
    /**
     * isLike selects between a plain contact query and a like-query.
     */
    void queryPhoneContact(boolean isLike);

}
