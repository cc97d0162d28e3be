package com.galviza.jalrevo.account.bean.rsp;

/** Answer of checking typed names: whether each name passed, and if not, why. */
public class NameCheckRsp {
    public boolean firstnameStatus;
    public boolean middleNameStatus;
    public boolean lastnameStatus;
    public String firstnameMsg;
    public String middleNameMsg;
    public String lastnameMsg;
}
