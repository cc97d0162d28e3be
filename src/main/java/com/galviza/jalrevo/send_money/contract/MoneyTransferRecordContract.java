package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.send_money.bean.QueryRecordReq;
import com.galviza.jalrevo.send_money.bean.QueryRecordResp;

/**
 * The pages of the user's money transfer records.
 */
public interface MoneyTransferRecordContract {

    interface IView extends IBaseView {
        void showMoneyTransferRecordList(QueryRecordResp resp);

        void showQueryError(String respMsg);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void queryMoneyTransferRecordList(QueryRecordReq queryRecordReq);
    }
}
