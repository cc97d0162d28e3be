/*
 * Chooses which bank list to query with a business type code and whether to include common banks.
 * The one-argument constructor sets the common-bank flag to 0.
 */
package com.galviza.jalrevo.core.bean.req;

public class QueryBankListReq {

    public static final int BANK_ALL = 0;
    public static final int BANK_LIST_PAY_BY_BANK_CARD = 1;//【银行卡支付】银行列表（银行卡通道）
    public static final int BANK_LIST_WITHDRAW = 2;//取款银行列表
    public static final int BANK_LIST_TRANSFER_MONEY = 3;//转帐银行列表
    public static final int BANK_LIST_PAY_WITH_BANK_ACCOUNT = 4;//【银行卡支付】银行列表（支持银行卡通道、快捷通通道）
    public static final int BANK_LIST_PAY_MMO = 5;//【MMO充值】支持银行卡通道,【手动输入MMO】快捷通支付通道
    //business_type = 1：无需传入，默认取银行卡；
    //2：取款无需传，默认返回取款支持银行；
    //3：转帐无需传，默认返回转账支持银行；
    //4：无需传，默认返回【银行转账】支持银行；
    //5：无需传，默认返回【MMO充值】支持银行；
    public static final int BANK_LIST_PAY_WITH_USSD_OUT_FUND = 7;//【USSD payment】支持通道
    /**
     * Code 9 carries no comment, and no constants are defined for 6 or 8.
     */
    public static final int BANK_LIST_PAY_WITH_USSD = 9;

    public int businessType;
    public int queryCommonBankFlag;// 不传：默认0,不返回常用银行卡；传1：返回常用银行卡，此标识只在支付传入 business_type=4，5,7时才有效

    /**
     * Example: new QueryBankListReq(BANK_LIST_WITHDRAW) sends businessType 2 with
     * queryCommonBankFlag 0.
     */
    public QueryBankListReq(int businessType) {
        this.businessType = businessType;
        this.queryCommonBankFlag = 0;//默认为0
    }

    /**
     * The flag is not checked against businessType here, so a flag of 1 is sent even with types it
     * does not apply to.
     */
    public QueryBankListReq(int businessType, int queryCommonBankFlag) {
        this.businessType = businessType;
        this.queryCommonBankFlag = queryCommonBankFlag;
    }
}
