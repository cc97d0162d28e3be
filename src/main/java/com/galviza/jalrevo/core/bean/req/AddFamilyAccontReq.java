/*
 * Public fields for one saved biller account, including reminder settings. The constructors fill
 * only the identifying fields and leave the rest at their defaults.
 */
package com.galviza.jalrevo.core.bean.req;

public class AddFamilyAccontReq {
    /**
     * Category ids are strings, matching the String type of categoryId, so they can be assigned to
     * it directly.
     */
    public static final String BILLER_CATEGORY_ID_AIRTIME = "3";
    public static final String BILLER_CATEGORY_ID_BUNDLE = "6";


    public String accountId;
    public String customerId;
    public String billerId;
    public String itemId;
    public String categoryId;
    public String phone;
    public String tag;
    public String billerName;
    public String institutionLogo;
    public String itemName;
    /**
     * As an int, reminder is 0 in any request where it is not set.
     */
    public int reminder;// 0不提醒，1提醒
    public String remindTime;
    public String remindPeriod;// 	提示周期:月 周 天
    public int remindHour;

    public AddFamilyAccontReq() {
    }

    /**
     * Leaves accountId null; use the four-argument form below to set it as well.
     */
    public AddFamilyAccontReq(String phone, String tag, String categoryId) {
        this.phone = phone;
        this.tag = tag;
        this.categoryId = categoryId;
    }


    /**
     * Note the argument order: accountId comes first, before phone, tag and categoryId.
     */
    public AddFamilyAccontReq(String accountId,String phone, String tag, String categoryId) {
        this.phone = phone;
        this.tag = tag;
        this.categoryId = categoryId;
        this.accountId = accountId;
    }
}
