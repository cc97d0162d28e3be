package com.galviza.jalrevo.core.bean

import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp

/**
 * 默认支付方式及其费用试算结果
 */
class DefaultPayMethodResp {
    @JvmField
    var paymentMethod: PaymentMethod? = null
    @JvmField
    var calculationDto: PreviewPayInfoResp.DataBean? = null
}
