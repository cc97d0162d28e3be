package com.galviza.jalrevo.send_money.bean.resp

/**
 * @param historyTransferList 历史转账记录列表
 */
data class ScheduleTransferDetailOrderResp(
        //历史定时转账记录列表
        val historyTransferList: List<ScheduleTransferSubOrderResp>?,
        //上次转账记录
        val lastTransfer: ScheduleTransferSubOrderResp?,
        //下次转账记录
        val nextTransfer: ScheduleTransferSubOrderResp?,
)
