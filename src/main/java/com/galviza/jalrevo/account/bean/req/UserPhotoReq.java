/*
 * Links a photo URL to a member, tagged with a photo type code held as a string rather than a
 * number.
 */
package com.galviza.jalrevo.account.bean.req;

public class UserPhotoReq {
    public static final String TYPE_AVATAR = "1";
    public static final String TYPE_SELFIE = "2";
    public static final String TYPE_ID = "3";
    public String memberId;
    /**
     * 照片类型，取值见 TYPE_* 常量
     */
    public String photoType;
    public String photoUrl;
}
