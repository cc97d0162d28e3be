package com.galviza.mtn.sdk.http.req;

/**
 * 获取平台信息
 */
public class GetConfigInfoReq {

}
