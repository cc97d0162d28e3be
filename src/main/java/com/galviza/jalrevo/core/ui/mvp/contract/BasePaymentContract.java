package com.galviza.jalrevo.core.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq;
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp;
import com.galviza.jalrevo.core.bean.req.QueryBankListReq;

import java.util.List;

/**
 * Pay-by-order and bank-list calls shared by the payment screens.
 */
public interface BasePaymentContract {

    /**
     * A screen takes only the results of the calls it makes: one that never pays ignores the pay
     * results, one that never lists banks ignores the bank list.
     */
    interface IView extends IBaseView {
        void showLoadingView(boolean show);

        default void showPayResult(PayByOrderResp payByOrderResp) {
        }

        /**
         * The payment stopped before a result: code "-1" when the request itself failed.
         */
        default void payProcessUnexpectedStop(String code, String msg) {
        }

        default void handleBankList(List<BankInfo> bankInfos) {
        }
    }

    interface IPresenter {
        void partnerPayByOrderNo(PayByOrderReq payByOrderReq);

        void payByNewOrderNo(PayByOrderReq payByOrderReq);

        void payByOrderNo(PayByOrderReq payByOrderReq);

        void queryBankList(QueryBankListReq queryBankListReq);
    }
}
