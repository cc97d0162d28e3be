package com.galviza.jalrevo.send_money.bean.resp;

/**
 * Who stands behind a bank account number: a JalreVo member (the faster-send offer) or any other
 * account holder.
 */
public class BankAccountMemberInfoResp {

    /** The account belongs to no JalreVo member (1, BankInfo.ACCOUNT_TYPE_JALREVO, is a member's). */
    public static final int ACCOUNT_TYPE_OTHER = 2;

    public Integer accountType;
    public String memberId;
    public String accountName;
    public String phone;
    public String bankName;
    public String bankUrl;
}
