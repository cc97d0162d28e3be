/*
 * Carries QR code page texts and a badge list. All fields default to null except driver, which
 * defaults to false.
 */
package com.galviza.jalrevo.send_money.bean.resp.calvabex

data class CalvaBexQrCodeConfigRsp(
    //促销横幅文本
    val promotionBannerText: String? = null,

    //促销激活文本
    val promotionActivateText: String? = null,

    //支付收款人标题
    val paymentRecipientTitle: String? = null,

    //徽章列表
    val badgeList: List<String>? = null,

    //是否显示司机标
    val driver: Boolean? = false
)
