package com.galviza.jalrevo.account.bean;

/** One of the user's linked bank accounts, with the bank's logo and card background. */
public class MyBankListRsp {
    public String bankName;
    public String bankAccountNo;
    public String bankUrl;
    public String bgUrl;
}
