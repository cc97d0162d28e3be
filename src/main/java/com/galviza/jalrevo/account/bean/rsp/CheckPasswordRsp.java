package com.galviza.jalrevo.account.bean.rsp;

/**
 * Answer of a log-in password check: whether it was right, otherwise whether the account is now
 * locked, how many tries are left, and the message to show.
 */
public class CheckPasswordRsp {
    public boolean passwordCheck;
    public boolean lock;
    public int remainCount;
    public String error;
}
