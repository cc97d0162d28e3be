/*
 * Holds the accounts a transfer can be paid from, each with an icon, description, type code,
 * balance and a default flag.
 */
package com.galviza.jalrevo.send_money.bean.resp

class ScheduleTransferHomeResp {

    var payTypeList: List<Payment>? = null // 转出账户列表


    /**
     * defaultOption is false when not given.
     */
    data class Payment(
        val paymentIcon: String?,
        val paymentTypeDesc: String?,
        val paymentType: Int?,
        val balance: Long?, // 钱包余额，银行卡传0
        var defaultOption: Boolean? = false,// 默认转出账户
    )

}
