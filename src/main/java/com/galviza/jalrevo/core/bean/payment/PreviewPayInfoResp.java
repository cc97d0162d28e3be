/*
 * Response for previewing a payment: CommonResult plus a DataBean of amounts, fees, VAT, coupon,
 * point and bonus data, and display tips. FeeTips, CommissionEarnBean and PaymentAvailableBean
 * group the tips, commission and availability data, and feeDetail reuses PaymentFeeDetail. Every
 * field is taken as received, and nothing here computes or checks one value against another.
 */
package com.galviza.jalrevo.core.bean.payment;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.EarlyRefundBean;

public class PreviewPayInfoResp extends CommonResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public long amount;
        public long fee;
        public long vat;
        public long payeeAmount;
        public long payeeFee;//包含VAT
        public long payeeVat;
        /**
         * Nothing in this class derives this value; it is kept as received, for example 130 when
         * payeeFee is 150 and payeeVat is 20.
         */
        public long feeExclVat;//不含VAT的费用 = payeeFee-payeeVat
        public long platformFee;
        public long platformVat;
        public long okcardFee;//OK Card 手续费
        public String seqId;
        public String cacheKey;

        public FeeTips feeTips; //费用提示
        public String zeroFeeTips;//双免提示
        public boolean showCoupon;

        public long totalAmount;
        public long payAmount;
        public long orderAmount;

        public long couponAmount;// 可使用优惠券金额
        /**
         * A primitive long here, so an absent coupon reads 0, unlike the nullable Long couponId in
         * PayByOrderReq.
         */
        public long couponId;
        public String couponType;
        public boolean useCoupon;

        public long deductionPointAmount;
        public int availableCoupon; //可用优惠券数量
        public String shopName;
        public boolean useBonus;
        public int deductionPoint;
        public boolean usePoint;
        public long returnBonus; //最大返回点数
        public int returnPoint;
        public boolean useReturnPoint;
        public long bonus; //可用点数
        public long returnAmount;
        public long exchangeRate; //固定1000
        public String riskMsg;
        public PaymentAvailableBean availableItem; //一些标识

        public long bonusAmount; //可用点数的金额
        public EarlyRefundBean earlyRefund; //是否显示最后一个期数的聚合视图
        public boolean earlyRefundEnable; //是否提前还款
        public String interestPenaltyFeeTips;

        public CommissionEarnBean commissionEarn;

        public String discountTariffName;

        public long discountAmount;
        public boolean useDiscount;
        public long payerShowVat; // 付款方展示VAT
        public long payMentMethodsDiscount; // 支付方式优惠
        public PaymentFeeDetail feeDetail; // 支付费用详情
    }

    public static class FeeTips {
        //网络校验离线的提示文案
        public String tipsText; //offline的提示语
        /**
         * The flag is a String, so it must be compared as the text "1" or "0", not as a boolean.
         */
        public String showConfirmPaymentTipsFlag; //1 :show 0 :hide
        //中台手动添加的默认支付提示
        public String confirmPaymentTips;
    }


    public static class CommissionEarnBean {
        public long amount;
        public String type;
        public String tips;
        public String show;

        /**
         * Returns true only for the exact text "1". A null show gives false without an exception,
         * and values such as "0", "true" or " 1" also give false.
         */
        public boolean isShow() {
            return "1".equals(show);
        }
    }

    public static class PaymentAvailableBean {
        public boolean showAvailable;
        public long discountAmount;
        public long bonus;
        public long deductionPoint;
        public long deductionPointAmount;
    }

}
