package com.galviza.jalrevo.credit.bean.req;

/**
 * Logs the credit application into the MTN account with the code sent by SMS.
 */
public class MTNLoginReq {
    public String applyId;
    public String password;
}
