/*
 * Holds one coupon's id, name, value, description, button text and link in public fields.
 */
package com.galviza.jalrevo.account.bean.rsp;

public class RegisterCouponBean {
    public int id;
    public String couponName;
    public long nominaValue;
    public String desc;
    public String button;
    public String androidLinkUrl;
}
