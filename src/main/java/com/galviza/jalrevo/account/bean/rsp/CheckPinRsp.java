package com.galviza.jalrevo.account.bean.rsp;

/**
 * Answer of a PIN check: whether the PIN was right (and the token that stands for it), or whether
 * the account is now locked, how many tries are left, and the message to show.
 */
public class CheckPinRsp {
    private boolean validate;
    private boolean lock;
    public int validateCount;
    public String token;
    public String error;

    public boolean isValidate() {
        return validate;
    }

    public boolean isLock() {
        return lock;
    }
}
