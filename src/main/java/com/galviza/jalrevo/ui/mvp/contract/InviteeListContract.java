package com.galviza.jalrevo.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.main.export.bean.req.InviteeListReq;

/**
 * The list of users the current user invited.
 */
public interface InviteeListContract {

    interface IView extends IBaseView {
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryInviteeList(InviteeListReq req);
    }
}
