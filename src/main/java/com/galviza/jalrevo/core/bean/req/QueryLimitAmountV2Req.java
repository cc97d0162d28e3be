package com.galviza.jalrevo.core.bean.req;

/**
 * transType takes one of the TRANS_TYPE_* codes below. They are two-digit strings, so keep the
 * leading zero ("02", not "2"). Not every code is listed in the transType field comment.
 */
public class QueryLimitAmountV2Req {
    //02：提现
    public static final String TRANS_TYPE_WITHDRAW = "02";
    //01：入账
    public static final String TRANS_TYPE_FUND = "01";
    //03：转账
    public static final String TRANS_TYPE_TRANSFER = "03";
    //04：空中充值
    public static final String TRANS_TYPE_AIRTIME = "04";
    //15：水费
    public static final String TRANS_TYPE_WATER = "15";
    // 17:TV
    public static final String TRANS_TYPE_TV = "17";
    // 29:Internet
    public static final String TRANS_TYPE_INTERNET = "29";
    //16：电费。会返回具体的限额额度，没有限额需要页面不显示
    public static final String TRANS_TYPE_ELECTRICITY = "16";
    //46:lucky_money
    public static final String TRANS_TYPE_LUCKY_MONEY = "46";
    /**
     * 转账场景类型，枚举值：
     * 02：提现
     * 01：入账
     * 03：转账
     * 04：空中充值
     * 15：水费
     */
    public String transType;

    /**
     * 收款账户类型,枚举值： 01 ：主账号 02 ：子账号
     */
    public String payeeAccountType;
    /**
     * 付款账户类型，枚举值：
     * 01-主账号
     * 02-子账号
     */
    public String payerAccountType;

    /**
     * 国家
     */
    public String countryCode;

    /**
     * 币种
     */
    public String currency;

}
