package com.galviza.jalrevo.account.bean.rsp;

/** The identity a BVN or NIN stands for, with the numbers and names partly hidden. */
public class BvnIdentityInfoRsp {
    public String bvnHide;
    public String ninHide;
    public String firstNameHide;
    public String lastNameHide;
    public String birthday;
}
