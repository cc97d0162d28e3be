package com.galviza.jalrevo.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.main.export.bean.req.InviteeListReq;
import com.galviza.jalrevo.main.export.bean.rsp.InviteeListResp;

import java.util.List;

/**
 * The list of users the current user invited.
 */
public interface InviteeListContract {

    interface IView extends IBaseView {
        void showInviteeList(List<InviteeListResp.DataBean.Invitee> list);

        void showFailMessage(String message);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryInviteeList(InviteeListReq req);
    }
}
