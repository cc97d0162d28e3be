/*
 * Holds nullable display data for a transfer's compensation section: process bar flag, tip items,
 * status code, countdown, texts, light and dark images and links.
 */
package com.galviza.jalrevo.send_money.bean

import com.galviza.jalrevo.core.bean.TransferToBankProcessItem

data class TransferDetailCompensation(
    val showProcessBar: Boolean?,
    val tips: List<TransferToBankProcessItem>?,
    val compensationStatus: Int?,
    //实时代付保底流程-倒计时时间
    val bottomButtonCountdown: Long?,
    val bottomButtonDesc: String?,
    val topLeftPic: String?,
    val topLeftDarkPic: String?,
    val topRightDesc: String?,
    val middleDesc: String?,
    val middleTime: Long?,
    val introduceJumpUrl: String?,
    var detailJumpUrl: String?,
    var successCompensationPic: String?,
    var successDarkCompensationPic: String?,
) {
    // Links of the bottom button and of the top-right status, beside their descriptions above.
    var bottomButtonJumpUrl: String? = null
    /**
     * Because these two links are declared in the body, they start as null and are left out of the
     * generated equals, hashCode, toString and copy.
     */
    var topRightJumpUrl: String? = null
}
