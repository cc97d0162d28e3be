/*
 * Two public fields naming a bank account number and its bank code for a bind request.
 */
package com.galviza.jalrevo.core.bean.req;

public class BindBankAccountReq {
    public String bankAccountNo;
    public String bankCode;
}
