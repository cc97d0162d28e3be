package com.galviza.jalrevo.credit.bean.resp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.PaymentPlanPageBean;

import java.util.ArrayList;

/**
 * Detail of a pay-shop order paid in instalments, with the benefits it took.
 */
public class OcInstallmentBillDetailResp extends CommonResult {

    public DataBean data;

    public static class DataBean {
        public String orderNo;
        public String merchantName;
        /** 1 succeeded, 2 failed, anything else still processing. */
        public int orderStatus;
        public String riskTips;
        public long updateTime;

        /** 1 balance, 5 and 6 bank card, 8 and 13 mobile wallet, 36 credit card. */
        public int payerAccountType;
        public String bankName;
        public String payerCardNo;

        public long amount;
        public long payFee;
        public long payAmount;

        /** The plans offered; installmentsNumber is the id of the plan taken. */
        public ArrayList<PaymentPlanPageBean> installmentInfoDtoList;
        public Long installmentsNumber;
        public boolean isOKC;

        /** isWelfare tells whether one of discount, cashback, coupon or points applied. */
        public boolean isWelfare;
        public boolean isDiscount;
        public long discountAmount;
        public boolean isCashback;
        public long returnPoint;
        public boolean isCoupon;
        public long couponAmount;
        public boolean isRedeemPoint;
        public long loyaltyPoint;

        public boolean isBusinessCoupon;
        public long businessDiscountAmount;

        public boolean isBonusEarn;
        public String grantAwardValue;
    }
}
