package com.galviza.jalrevo.core.bean.req;

/**
 * Asks for the holder name of a bank card or account.
 */
public class QueryBankcardUserNameReq {
    public String bankCardNo;
    public String bankCode;

    public QueryBankcardUserNameReq(String bankCardNo, String bankCode) {
        this.bankCardNo = bankCardNo;
        this.bankCode = bankCode;
    }
}
