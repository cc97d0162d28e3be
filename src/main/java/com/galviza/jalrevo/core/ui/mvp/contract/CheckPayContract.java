package com.galviza.jalrevo.core.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.payment.CheckPayResp;
import com.galviza.jalrevo.core.bean.rsp.QueryPaymentRewardRsp;
import com.galviza.jalrevo.core.bean.payment.CheckPayReq;

public interface CheckPayContract {
    /**
     * The verification screen of a payment: the verified result, the queried result and the reward.
     */
    interface IView extends IBaseView {

        void checkPayFail(String errorMsg);

        /**
         * verifyType is the verify method of the request that was checked.
         */
        void showCheckPayResult(int verifyType, CheckPayResp resp);

        void showQueryPayResult(CheckPayResp resp);

        void queryPaymentRewardOk(QueryPaymentRewardRsp rsp);
    }

    /**
     * Checks a payment with the verification the user gave, and queries its result.
     */
    interface IPresenter {

        void checkNewPay(CheckPayReq req);

        void checkPay(CheckPayReq req);

        void checkWithdrawalPay(CheckPayReq req);

        void partnerCheckPay(CheckPayReq req);

        void queryPayResult(CheckPayReq request);

        void queryPaymentReward(int paymentChannel, String transType);

        void querySavingPayResult(CheckPayReq req);
    }
}
