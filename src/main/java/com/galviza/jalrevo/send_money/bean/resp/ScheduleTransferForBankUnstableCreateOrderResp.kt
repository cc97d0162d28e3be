/*
 * Result of creating a scheduled transfer order: a business type code, a wait text and the created
 * order, each nullable.
 */
package com.galviza.jalrevo.send_money.bean.resp

import java.io.Serializable

class ScheduleTransferForBankUnstableCreateOrderResp : Serializable{

    var bookTransferBusinessType: Int? = null //创建转账订单返回字段，取值信息。
    var waitDesc: String? = null //文案
    var bookTransferDetail: ScheduleTransferForBankUnstableOrderResp? = null //定时转账订单

}
