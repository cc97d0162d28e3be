package com.galviza.jalrevo.account.bean.rsp;

/**
 * One way of verifying a name (BVN, NIN, ...) that the phone pre-check offers: its type, and how
 * the number typed for it is checked. The number is wrong when matching regex gives other than
 * pass.
 */
public class IdentityVerificationItem {
    public int verifyType;
    public String regex;
    public boolean pass;
    public String regexMsg;
    public int maxLength;
}
