/*
 * Public fields for adding a bank account, filled directly by the caller, with otp and reference
 * sent alongside the account details.
 */
package com.galviza.jalrevo.core.bean.req;

public class AddBankAccountReq {
    public String bankAccountNo;
    public String bankCode;

    public String reference;
    public String otp;
    public String bvn;
    public String birth;//生日
    public String mobile;
}
