/*
 * Builds a share request from a business type, member id, result type and optional extra
 * parameter, with one constructor for each kind of caller. The one- and two-argument forms fix
 * memberId to an empty string and type to TYPE_RETURN_WEB_PAGE_PATH_AND_SHARE_TEXT. The three- and
 * four-argument forms take both values from the caller.
 */
package com.galviza.jalrevo.core.bean.req;

public class CommonShareReq {
    public static int TYPE_SEND_NOTIFICATION = 0;
    public static int TYPE_RETURN_WEB_PAGE_PATH_AND_SHARE_TEXT = 1;

    public int businessType;//分享业务类型，大于0有效
    public String memberId;
    public int type;//0：发送邀请通知，1：返回web地址以及分享文案
    public String extraParam;

    /**
     * pagePath is private with no accessor. Only the two-argument constructor sets it, and it
     * gives extraParam the same value.
     */
    private String pagePath;

    //用于 分享miniProgram
    public CommonShareReq(int businessType, String memberId, int type) {
        this.businessType = businessType;
        this.memberId = memberId;
        this.type = type;//0：发送邀请通知，1：返回web地址以及分享文案
    }

    /**
     * Like the three-argument form, but it also sets extraParam.
     */
    public CommonShareReq(int businessType, String memberId, int type, String extraParam) {
        this.businessType = businessType;
        this.memberId = memberId;
        this.type = type;//0：发送邀请通知，1：返回web地址以及分享文案
        this.extraParam = extraParam;
    }

    //现在只会使用desc从web获取
    //用于 H5分享联系人的h5页面
    public CommonShareReq(int businessType) {
        this.businessType = businessType;
        this.memberId = "";  //web 没有使用
        this.type = TYPE_RETURN_WEB_PAGE_PATH_AND_SHARE_TEXT; //web 想获取分享文本
    }

    //H5使用传pagePath
    public CommonShareReq(int businessType, String pagePath) {
        this.businessType = businessType;
        this.memberId = "";  //web 没有使用
        this.type = TYPE_RETURN_WEB_PAGE_PATH_AND_SHARE_TEXT; //web 想获取分享文本
        this.extraParam = pagePath;
        this.pagePath = pagePath;
    }


}
