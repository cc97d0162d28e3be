/*
 * Account number, bank code and reference, as public fields, for sending an OTP.
 */
package com.galviza.jalrevo.core.bean.req;

public class FundSendOtpReq {

    public String accountNo;
    public String bankCode;
    public String reference;
}
