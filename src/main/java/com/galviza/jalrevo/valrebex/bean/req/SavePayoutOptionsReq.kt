package com.galviza.jalrevo.valrebex.bean.req

/**
保存提现方式配置
 */
data class SavePayoutOptionsReq(
    val payoutOptionType: Int,
)
