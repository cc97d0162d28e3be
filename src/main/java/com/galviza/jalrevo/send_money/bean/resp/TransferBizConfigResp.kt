/*
 * Data class pairing a nullable keyword string with a nullable tip string.
 */
package com.galviza.jalrevo.send_money.bean.resp

data class TransferBizConfigResp(
    /**
     * 重点文字
     */
    val keyWord: String?,
    /**
     * 提醒文字
     */
    val tips: String?
)
