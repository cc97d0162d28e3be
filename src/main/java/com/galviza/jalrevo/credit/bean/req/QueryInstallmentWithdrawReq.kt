package com.galviza.jalrevo.credit.bean.req

/**
 *  个人信息里点击提现按钮时配置不同后台接口入参不一样
 *   未签署 (signed_status=2):个人信息提现立即提现按钮跟其他一样
 *   无分期订单/结清：个人信息提现立即提现按钮跟其他一样
 *   有分期订单：个人信息提现立即提现按钮跳转两个按钮:提一次，分期提现
 */
class QueryInstallmentWithdrawReq(
    val signProtocolReq: SignProtocolReq,
)
