package com.galviza.jalrevo.credit.bean.req

/**
 * Unlike SignInstallmentWithdrawReq, protocolType here is required and cannot be null.
 */
class SignProtocolReq(
    /**
     * 协议类型，1:一次提取 2:分期提现单利 3：分期提现复利
     */
    val protocolType: Int
)
