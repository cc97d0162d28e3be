package com.galviza.jalrevo.core.bean.req;

/**
 * 风控发起的手机号验证接口请求体
 */
public class VerifyRiskControlSmsReq {
    // 待校验的验证码
    public String code;
    // 请求日志id
    public String flowId;
    // 处置类型
    public String disposal;
    // 风控类型
    public String businessRiskType;
}
