/*
 * Plain mutable holder of schedule-transfer settings: task and pay types, notes, transfer count,
 * payee identity and bank details, amount, token, and task dates and times. Every field is
 * nullable and starts null, so any field left unset stays null.
 */
package com.galviza.jalrevo.send_money.bean.req

class ScheduleTransferCreateReq {
    var taskType:Int? = null
    var payType:Int? = null
    var scheduleTransferNotes : String? = null
    var transferNum : Int? = null
    var payeeMemberId:String? = null
    var payeePhone:String? = null
    var payeeName:String? = null
    var payeeIcon:String? = null
    var payeeBankCode:String? = null
    var payeeBankName:String? = null
    var payeeBankNo:String? = null
    var businessAmount:Long? = null
    var taskEndDate:Long? = null
    var token:String? = null
    var type:Int? = null
    var taskStartDate:Long? = null
    var taskEndTime:Int? = null
    var taskStartTime:Int? = null
    var transferTime:Int? = null
}
