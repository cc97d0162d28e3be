package com.galviza.jalrevo.teller.ui.mvp.contract;

import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.payment.CheckPayResp;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.ui.mvp.contract.SelectPaymentContract;
import com.galviza.jalrevo.teller.bean.BettingWithdrawRedeemPayReq;

/**
 * The betting withdraw confirmation: the cashier preview plus the redeem-code payment.
 */
public interface BettingConfirmPaymentOrderContract {

    interface View extends SelectPaymentContract.IView {
        /** The method to pay with; null when the user has none chosen. */
        void handleBettingDefaultPaymentOrder(PaymentMethod bettingDefaultPaymentOrderBean);

        /** A successful redeem-code payment. */
        void handleBettingRedeemCodePay(CheckPayResp responseData);

        /** Shows the preview of the chosen account type; a null preview shows the bare amount. */
        void updatePreviewInfo(String senderAccountType, PreviewPayInfoResp.DataBean data);
    }

    interface Presenter extends SelectPaymentContract.IPresenter {
        /** Pays the withdraw order with the redeem code the security-code screen confirmed. */
        void bettingWithdrawRedeemCodePay(BettingWithdrawRedeemPayReq req);
    }
}
