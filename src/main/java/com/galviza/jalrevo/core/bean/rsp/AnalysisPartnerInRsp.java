package com.galviza.jalrevo.core.bean.rsp;

import com.galviza.jalrevo.core.bean.CommonResult;

/**
 * Result of reading a partner cash-out QR code.
 */
public class AnalysisPartnerInRsp extends CommonResult {
}
