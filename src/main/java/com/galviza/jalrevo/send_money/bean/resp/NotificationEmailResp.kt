/*
 * Email notification settings; the constructor defaults the amount to 1000000 and the flag to
 * false.
 */
package com.galviza.jalrevo.send_money.bean.resp

data class NotificationEmailResp(
    val email:String?,
    val memberId:String?,
    val emailAboveAmount:Long = 1000000,
    val noticeFlag:Boolean? = false
)
