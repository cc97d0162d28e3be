package com.galviza.jalrevo.send_money.bean.resp

/**
 * Description : 周期性转账任务详情
 */
data class ScheduleTransferOrderResp(
    val taskNo: String?,
    val businessAmount: Long?,
    val taskType: Int?,
    val transferTime: Int?,
    val taskStartDate: Long?,
    val taskEndDate: Long?,
    val nextExecuteDate: Long?,
    val taskStatus: Int?,
    val type: Int?,
    val transferNum: Int?,
    val successNum: Int?,
    val residueNum: Int?,
    val payType: Int?,
    val scheduleNote: String?,
    val payTypeDesc: String?,
    val payeeIcon: String?,
    val payeeName: String?,
    val payeeBankNo: String?,
    val payeeBankCode: String?,
    val payeeBankName: String?,
    val payeePhone: String?
) {
}
