/*
 * Holds a repayment plan for one bill, with its card, SpreadInfoDto entries, unpaid principal and
 * penalty, bill period stamps, overdue flag and stamp duty prompt.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcInsRepaymentPlanData(
    val billId:Long?,
    val cardNo:String?,
    val spreadInfoDtoList : List<SpreadInfoDto>?,
    val unpaidPenalty:Long?,
    val unpaidPrincipal:Long?,
    val billBeginDateStamp:Long?,
    val billEndDateStamp:Long?,
    val overDueStatus:Boolean?,
    val stampDutyPromptInfo:StampDutyPromptInfo?
)
