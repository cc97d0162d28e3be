/*
 * Activity settings: a sender account type and a coupon activity tip.
 */
package com.galviza.jalrevo.core.bean.rsp;

public class ActivityConfig {
    public int senderAccountType;
    //优惠卷活动提示语
    public String acTips;
}
