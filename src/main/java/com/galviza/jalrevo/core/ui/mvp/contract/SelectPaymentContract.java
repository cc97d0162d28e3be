package com.galviza.jalrevo.core.ui.mvp.contract;

import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.bean.PaymentMethodResp;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req;
import com.galviza.jalrevo.core.bean.req.QueryCouponByConditionReq;
import com.galviza.jalrevo.core.bean.rsp.LimitAmountResp;
import com.galviza.jalrevo.core.bean.rsp.OkCardPreCreditInfoRsp;
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp;

import java.util.List;

/**
 * The cashier preview: the payment methods, coupons, fees and limits shown before paying.
 */
public interface SelectPaymentContract {

    interface IView extends BasePaymentContract.IView {
        long getOrderAmount();

        long getPalmPointsAmount();

        String getTransType();

        void setFeeAmount(long feeAmount);

        void setPayAmount(long payAmount);

        void setDefaultMethod(PaymentMethod paymentMethod);

        void showPreviewPayInfo(PaymentMethod paymentMethod, PreviewPayInfoResp.DataBean data);

        void showPaymentMethod(PaymentMethodResp resp);

        void showPaymentMethodError(String msg);

        void handleCommonPreviewInfo(PreviewPayInfoResp.DataBean resp);

        boolean checkShowOkCardPreCreditInfo();

        void handleOkCardPreCreditInfo(OkCardPreCreditInfoRsp okCardPreCreditInfo);

        void handlePaymentMethodActivityText(List<?> configList);

        void handleQueryCouponRsp(QueryUserCouponsRsp resp);

        void queryLimitAmountOK(QueryLimitAmountResp resp);

        void setLimitAmount(LimitAmountResp resp);

        void setUSSDData(List<?> ussdBankCardInfos);
    }

    interface IPresenter extends BasePaymentContract.IPresenter {
        void queryPaymentMethod(PreviewPayInfoV2Req req);

        void savePreviewPayInfoReq(PreviewPayInfoV2Req req);

        PreviewPayInfoV2Req getPreviewPayInfoReq();

        void queryCoupons(QueryCouponByConditionReq req);

        void queryLimitAmount(String transType, String payeeAccountType, String payerAccountType);

        void queryOkCardPreCreditInfo(boolean isFirstInit);
    }
}
