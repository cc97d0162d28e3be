package com.galviza.jalrevo.core.ui.mvp.contract;

import com.galviza.jalrevo.core.bean.payment.CheckPayReq;

/**
 * Checks a payment with the verification the user gave, and queries its result.
 */
public interface CheckPayContract$IPresenter {

    void checkNewPay(CheckPayReq req);

    void checkPay(CheckPayReq req);

    void checkWithdrawalPay(CheckPayReq req);

    void partnerCheckPay(CheckPayReq req);

    void queryPayResult(CheckPayReq request);

    void queryPaymentReward(int paymentChannel, String transType);

    void querySavingPayResult(CheckPayReq req);
}
