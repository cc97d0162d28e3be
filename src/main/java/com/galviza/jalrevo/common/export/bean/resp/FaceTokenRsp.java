/*
 * A response holder with a face token, scene, integer status and image URL.
 */
package com.galviza.jalrevo.common.export.bean.resp;

public class FaceTokenRsp {

    public String faceToken;
    //场景标识
    public String scene;
    //状态码
    public int status;
    public String imageURL;
}
