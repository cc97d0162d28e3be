package com.galviza.jalrevo.credit.bean.req

/**
 * 静默签约
 */
class SignInstallmentWithdrawReq(
    /**
     * 协议类型，1:一次提取 2:分期提现单利 3：分期提现复利
     */
    val protocolType: Int? = null
)
