package com.galviza.jalrevo.send_money.contract;

import com.galviza.jalrevo.core.base.IBasePresenter;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.send_money.bean.QueryRecordReq;
import com.galviza.jalrevo.send_money.bean.QueryRecordResp;

/**
 * The send and collect record lists, one page at a time.
 */
public interface SendCollectRecordContract {

    interface IView extends IBaseView {
        void showSendRecordList(QueryRecordResp response);

        void showCollectRecordList(QueryRecordResp response);

        void showQueryError(String message);
    }

    interface IPresenter<T> extends IBasePresenter<T> {
        void querySendRecordList(QueryRecordReq req);

        void queryCollectRecordList(QueryRecordReq req);
    }
}
