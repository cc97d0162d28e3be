package com.galviza.jalrevo.core.bean.rsp;

/**
 * The account opened for the member.
 */
public class RegisterAccountResp {

    public String accountNo;
}
