package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Result of exchanging points for coins.
 */
public class PointConvertResp extends CommonResult {
}
