/*
 * A plain request holder with scene, style, mobile number, extra info and an error-bubbling flag.
 */
package com.galviza.jalrevo.common.export.bean.req;

public class FaceTokenReq {

    public String scene;
    public String style;
    // 手机号
    public String mobileNo;
    // 扩展字段
    public String extendInfo;
    //是否需要错误冒泡处理
    public boolean needErrorHandler;

}
