package com.galviza.jalrevo.credit.bean.req;

/**
 * Asks MTN to send the login code of the application's account.
 */
public class SendMTNOTPReq {
    public String applyId;
}
