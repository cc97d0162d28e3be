package com.galviza.jalrevo.core.ui.mvp.contract;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.req.AddBankAccSendOtpReq;
import com.galviza.jalrevo.core.bean.req.AddBankAccountReq;
import com.galviza.jalrevo.core.bean.req.BindBankAccountReq;
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq;
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq;
import com.galviza.jalrevo.core.bean.rsp.AddBankAccSendOtpRsp;
import com.galviza.jalrevo.core.bean.rsp.AddPayBankAccRsp;
import com.galviza.jalrevo.core.bean.rsp.BindActionRsp;
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp;

import java.util.List;

/**
 * Adding or binding a bank account, with the checks and the OTP that come before it.
 */
public interface AddBankAccountContract {

    /**
     * Each bank-account screen takes only the results of the calls it makes (the OTP page the OTP
     * result, the bank picker the checks and the binding), so the others ignore them.
     */
    interface IView extends BasePaymentContract.IView {
        default void handlePaymentMethods(List<PaymentMethod> paymentMethods) {
        }

        default void handleBindResult(BindActionRsp rsp) {
        }

        default void handleAddBankAccountResult(AddPayBankAccRsp rsp) {
        }

        default void handleAddTzBankAccountResult(CommonResult rsp) {
        }

        default void handleCheckCardBindNum(CommonResult rsp) {
        }

        default void handleCheckInputBankAccountInfoRsp(CheckBankCardInfoReq req, CheckBankCardInfoRsp rsp) {
        }

        default void handleOtpResult(AddBankAccSendOtpRsp rsp) {
        }
    }

    interface IPresenter extends BasePaymentContract.IPresenter {
        void addBankAccount(AddBankAccountReq req);

        void addBankAccountSendOtp(AddBankAccSendOtpReq req);

        void addTzBankAccount(AddBankAccountReq req);

        void bindBankAccount(BindBankAccountReq req);

        void checkCardBindNum(CheckCardBindNumReq req);

        void checkInputBankAccountInfo(CheckBankCardInfoReq req);

        void queryPaymentMethod();
    }
}
