/*
 * Cashier information for one order, wrapped in CommonResult. DataBean carries a fee calculation,
 * minimum and maximum payable amounts, the available payment methods using the core PaymentMethod
 * type, and entries explaining payment options that cannot be used. In the calculation only
 * orderAmount, fee, vat and payAmount are numeric longs, so everything else must be parsed before
 * arithmetic.
 */
package com.galviza.jalrevo.raldarel.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.PaymentMethod;

import java.util.List;

public class GetCashierInfoResp extends CommonResult {

    /**
     * Null until populated, and every nested read goes through it.
     */
    public DataBean data;

    public static class DataBean {

        public CalculationDtoBean calculationDto;
        /**
         * Payable bounds as two longs; see LimitAmountRespBean.
         */
        public LimitAmountRespBean limitAmountResp;
        /**
         * Holds the shared PaymentMethod type from the core package, not the PaymentMethodListBean
         * nested in this class.
         */
        public List<PaymentMethod> paymentMethodList;
        public String applyOkCard;
        public String okCardPromotionUrl;
        public String detainmentContent;
        /**
         * One entry per unusable payment option, pairing a tip text with the sender account type
         * it concerns.
         */
        public List<PayUnableBean> payUnable;
    }

    /**
     * Amount, fee, discount, reward and offline merchant breakdown. Apart from the four long
     * fields and the two nested beans, every field here is a string, including amounts, rates and
     * yes/no flags such as useCoupon and hasCoupon.
     */
    public static class CalculationDtoBean {

        public String amount;
        public long orderAmount;
        public long fee;
        public long vat;
        public String elevy;
        public String memberId;
        public String totalAmount;
        public String payeeReturnPoint;
        public String payerDeductionPointsBackAmount;
        public String seqId;
        public String useReturnPoint;
        public String returnPoint;
        public String returnAmount;
        public String optimalChoice;
        public String discountAmount;
        public String useDiscount;
        public String discountAmountType;
        public String couponType;
        public String usePoint;
        public String useCoupon;
        public String zeroFeeTips;
        public String cacheKey;
        public String exchangeRate;
        public String hasCoupon;
        public String platformFee;
        public String returnBonus;
        public String riskMsg;
        public String showCoupon;
        public String bonus;
        public String platformVat;
        /**
         * feeDetailMap is a plain string, while feeDetail further down is a nested bean with its
         * own totalAmount.
         */
        public String feeDetailMap;
        public String limitPayerAccountType;
        public String pointsBackConversion;
        public String limitPayeeAccountType;
        public String couponAmount;
        public String cashback;
        public String couponId;
        /**
         * payAmount is a long, while payeeAmount and totalAmount on this bean are strings.
         */
        public long payAmount;
        public String payStampDuty;
        public String payeeAmount;
        public String payeeFee;
        public String payeeRebateAmount;
        public String payeeReturnAmount;
        public String payeeVat;
        public String payerPointsBackCount;
        public String receiveStampDuty;
        public String deductionPoint;
        public String deductionPointAmount;
        public String payeePointsBackCount;
        public String okcardFee;
        public String earlyRefundEnable;
        public String interestPenaltyFeeTips;
        public String bonusAmount;
        public String payerDeductionPointsBackCount;
        public String useBonus;
        public AvailableItemBean availableItem;

        public String offlineMerchantSubShopId;
        public String offlineMerchantTransType;
        public String offlineSubCalculation;
        public String offlineMerchantSubTransType;
        public String offlineMerchantSubExtraAmount;
        public String offlineMerchantSubAmount;

        public String feeTraiffId;
        public String coins;
        public String coinsAmount;
        public String coinsExchangeRate;
        public String discountTariffName;
        /**
         * Holds only a string totalAmount, separate from the totalAmount field of this bean.
         */
        public FeeDetailBean feeDetail;
        public String shopName;

        /**
         * Which rewards can be applied and for how much, all as strings, including
         * couponAvailableCount.
         */
        public static class AvailableItemBean {
            public String showAvailable;
            public String bonusAmount;
            public String bonus;
            public String deductionPoint;
            public String deductionPointAmount;
            public String discountAmount;
            public String couponAvailableCount;
        }

        public static class FeeDetailBean {
            public String totalAmount;
        }

    }

    /**
     * Both bounds start at 0 in a new instance, so a 0 maxAmount may mean the value was never
     * sent.
     */
    public static class LimitAmountRespBean {

        public long minAmount;
        public long maxAmount;
    }

    /**
     * Explains why a payment option is unavailable: the acTips text and the int sender account
     * type it applies to.
     */
    public static class PayUnableBean {

        public String acTips;
        public int senderAccountType;

    }

    /**
     * Detailed payment method record: pay type, balances, card data, bank account data, partner
     * bank details and default flags.
     */
    public static class PaymentMethodListBean {

        public int payType;

        /**
         * Three balance buckets as longs: reserved, available and uncleared.
         */
        public long reservedBalance;
        public long availableBalance;
        public long unclearedBalance;

        public String countryCode;
        public String token;

        public String cardNo;// 银行卡卡号
        public String remark;// 银行卡remark
        public String expiryMonth;// 银行卡有效期月
        public String expiryYear;// 银行卡有效期年
        public String cardType;// 银行卡类型
        public String bankCode;// 银行bank code
        public String bankName;// 银行name
        public String bankUrl; // 银行图片

        public String bankAccountNo;
        public String createTime;
        public String memberId;
        public String reUseable;
        public String accountId;
        public String tips;
        public String lastUpdateTime;
        public String enable;
        public String cvv;// 银行cvv
        public String expiryFlag;// 银行卡有效期标识
        public String accountStatus;
        public String acTips;

        public String partnerBankCode;
        public String partnerAccNo;
        public String currency;
        /**
         * needSign and defaultMethodFlag are booleans, while defaultPayFlag, reUseable and enable
         * are strings.
         */
        public boolean needSign;


        public int senderAccountType;

        public String useNum;

        public String okcardTips;

        public boolean defaultMethodFlag;

        public String defaultPayFlag;


        /**
         * Explicit no-argument constructor that leaves every field at its default.
         */
        public PaymentMethodListBean() {
        }
    }
}
