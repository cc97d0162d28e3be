/*
 * Public fields for adding a business payment order: the total, deduction, paid and fee amounts
 * with their tax parts, points, request id, QR code, paying account, remark, country and currency.
 * Nothing here relates or checks the amounts against each other, so the caller keeps the totals
 * consistent with their parts.
 */
package com.galviza.jalrevo.core.bean.req;

public class PayJalreVoBusinessOrderAddReq {
    /**
     * 代付总金额
     */
    public long amount;
    /**
     * 1：额度优先；2：现金优先
     */
    public long payType;
    /**
     * 抵扣金额
     */
    public long deductAmount;
    /**
     * 抵扣点数
     */
    public int deductPoint;
    /**
     * redeemPoint sits beside deductPoint; nothing here ties the two values together.
     */
    public int redeemPoint;
    /**
     * 实际支付金额
     */
    public long payAmount;
    /**
     * 手续费
     */
    public long payFee;
    /**
     * 收款方收取金额
     */
    public long payeeAmount;
    /**
     * 收款方收取手续费
     */
    public long payeeFee;
    /**
     * 收款方手续费增值税
     */
    public long payeeVat;
    /**
     * 平台收取手续费
     */
    public long platformFee;
    /**
     * 平台收取手续费增值税
     */
    public long platformVat;
    /**
     * 请求标识
     */
    public String seqId;
    /**
     * 收款码
     */
    public String qrCode;
    public String senderAccountId;

    /**
     * 备注
     */
    public String remark;

    //交易国家码
    public String countryCode;
    //交易币种码
    public String currency;
    //1自购，2代付
    public int senderAccountType;
}
