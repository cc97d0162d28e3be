/*
 * Risk-control response whose data has the same flowId, disposal and businessRiskType fields as
 * VerifyRiskControlSmsReq, which adds a code.
 */
package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * 风控通用接口返回结果
 */
public class CommonRiskControlResult extends CommonResult {

    public DataBean data;

    public static class DataBean{
        // 请求日志id
        public String flowId;
        // 处置类型
        public String disposal;
        // 风控类型
        public String businessRiskType;
    }
}
