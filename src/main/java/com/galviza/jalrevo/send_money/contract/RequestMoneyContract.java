package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.send_money.bean.RequestMoneyReq;
import com.galviza.jalrevo.send_money.bean.RequestMoneyResp;

/**
 * Confirming a money request: the request is sent and its answer shown.
 */
public interface RequestMoneyContract {

    interface IView extends IBaseView {
        void showRequestResult(RequestMoneyResp rsp);

        void showRequestError(String msg);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void requestMoney(RequestMoneyReq req);
    }
}
