/*
 * Request naming one card or bank account to set as the default payment method.
 */
package com.galviza.jalrevo.core.bean.req;

public class SetDefaultPaymentBankCardReq {
    public String accountId;
    public int operation;
    public int type;

    /**
     * @param accountId 唯一id
     * @param type      1:卡 2：银行账号
     */
    public SetDefaultPaymentBankCardReq(String accountId, int type) {
        this.accountId = accountId;
        // This constructor always fixes operation at 1, but the field is public, so a caller can
        // still change it afterwards.
        this.operation = 1;
        this.type = type;
    }
}
