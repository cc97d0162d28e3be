package com.galviza.jalrevo.send_money.bean.resp

/**
 * Description : 周期性转账任务的子订单
 */
data class ScheduleTransferSubOrderResp(
    val taskNo: String?,
    val orderNo: String?,
    val businessAmount: Long?,
    val executeStatus: Int?,
    val gmtModified: Long?,
    val transferStatusIcon: String?,
) {
}
