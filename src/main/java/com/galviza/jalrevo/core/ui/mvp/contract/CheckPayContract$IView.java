package com.galviza.jalrevo.core.ui.mvp.contract;

import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.payment.CheckPayResp;
import com.galviza.jalrevo.core.bean.rsp.QueryPaymentRewardRsp;

/**
 * The verification screen of a payment: the verified result, the queried result and the reward.
 */
public interface CheckPayContract$IView extends IBaseView {

    void checkPayFail(String errorMsg);

    /**
     * verifyType is the verify method of the request that was checked.
     */
    void showCheckPayResult(int verifyType, CheckPayResp resp);

    void showQueryPayResult(CheckPayResp resp);

    void queryPaymentRewardOk(QueryPaymentRewardRsp rsp);
}
