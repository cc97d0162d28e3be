package com.galviza.jalrevo.contacts.bean.req;

/**
 * One contact of the phone book, sent to be matched against JalreVo accounts.
 */
public class MobileContactReq {
    public String fullName;
    public String phone;

    public MobileContactReq(String fullName, String phone) {
        this.fullName = fullName;
        this.phone = phone;
    }
}
