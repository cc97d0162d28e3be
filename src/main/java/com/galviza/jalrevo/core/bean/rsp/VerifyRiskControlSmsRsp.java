package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Result of the risk-control code check. data is handed back to the requesting page as JSON
 * unchanged, so it is kept as the parsed JSON tree.
 */
public class VerifyRiskControlSmsRsp extends CommonResult {

    public Object data;
}
