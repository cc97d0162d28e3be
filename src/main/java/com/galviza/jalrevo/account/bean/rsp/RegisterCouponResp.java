/*
 * Groups a list of RegisterCouponBean entries with the texts, images, links and member names shown
 * alongside them, plus a received flag; all fields are public and there is no logic.
 */
package com.galviza.jalrevo.account.bean.rsp;

import java.util.List;

public class RegisterCouponResp {
    public List<RegisterCouponBean> couponDtoList;
    public String bounsDetails;
    public String bounsOuterFrame;
    public String bounsSubtitle;
    public String recordNo;
    public String actionImage;
    public String title;
    public String titleImage;
    public String button;
    public String content;
    public String androidLinkUrl;
    public String bottomPicLinkUrl;
    public String unCouponBg;
    public String fatherMemberName;
    public String memberName;
    public boolean received;
}
