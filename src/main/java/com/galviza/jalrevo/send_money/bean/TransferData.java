package com.galviza.jalrevo.send_money.bean;

import com.galviza.jalrevo.core.bean.BillProcessDetail;

/**
 * One transfer order as the transfer result, the records, the vouchers and the QR card detail
 * show it. Amounts are in cents.
 */
public class TransferData {

    public String orderId;
    public String orderNo;
    public String transType;
    private int businessType;
    public int orderStatus;
    public String orderStatusDesc;
    public BillProcessDetail orderStatusInfo;
    public int payType;

    public long amount;
    private long payAmount; //应付金额
    public long payFee;
    public long taxFee;
    public long recipientAmount; //收款方实际到账金额
    public long deductPoint; //本次使用的积分
    public long redeemPoint; //本次获得的积分
    public long cashEarned; //cash earned by cashback
    private long createTime;
    public long updateTime;

    public String sendMemberId;
    public String sendAccountId;
    public String senderFullName;
    public String senderNickname;
    public String senderPhone;
    public String senderHeadImage;
    public String senderRemark;
    public String senderJalrevoTag;

    public String recipientFullName;
    public String recipientFirstName;
    public String recipientLastName;
    public String recipientNickname;
    public String recipientPhone;
    public String recipientHeadImage;
    public String recipientRemark;
    public String recipientJalrevoTag;
    public String recipientBankName;
    public String recipientBankAccount;
    public String recipientBankCode;
    public String recipientBankUrl; //收款银行图标
    public String payeeQRAccountNo;

    /** Text and link of the result page's extra button; the button shows only with both. */
    public String resultBtnContent;
    public String resultBtnJumpUrl;

    public TransferDetailCompensation compensation;
    public OrderCompensateBean orderCompensate;
    public EarlyRefundFeeInfoBean earlyRefundFeeInfo;
    public GuideInfoBean benefitGuide;
    public GuideInfoBean bankGuidePp;
    public FavoriteLabelBean favoriteLabel;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(long payAmount) {
        this.payAmount = payAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /** The early-refund fee line of the bank transfer progress. */
    public static class EarlyRefundFeeInfoBean {
        public String name;
        public String desc;
    }

    /**
     * A guide line of the result page: icon (picPrefix), text in two parts (the suffix is
     * highlighted) and the link it opens.
     */
    public static class GuideInfoBean {
        public String picPrefix;
        public String contentPrefix;
        public String contentSuffix;
        public String jumpPath;
    }

    /** Whether the result page offers adding the recipient to the favourites. */
    public static class FavoriteLabelBean {
        public Boolean show;
    }
}
