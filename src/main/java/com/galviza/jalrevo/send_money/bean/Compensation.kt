package com.galviza.jalrevo.send_money.bean

/**
 * 转账理赔
 */
data class Compensation(
        val pic : String?,
        val darkPic : String?,
        val jumpUrl : String?,
        val show : Boolean?
)
