package com.galviza.jalrevo.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 已绑定的银行卡列表
 */
class LinkBankCardResp : CommonResult() {

    val data: List<LinkBankCard>? = null

    @Parcelize
    class LinkBankCard(
        var accountId: String? = null,
        var cardNo: String? = null,
        var bankCode: String? = null,
        var bankName: String? = null,
        var bankUrl: String? = null,
        // 卡面背景图
        var bgUrl: String? = null,
        // 1 表示已绑定
        var accountStatus: Int = 0,
        // 1 表示默认还款卡
        var defaultCard: Int = 0,
        // 1 表示可重复使用
        var reUseable: Int = 0,
        var isExpired: Boolean = false,
        var isDefaultPaymentCard: Boolean = false,
        // 卡片有效期（月、年），过期提示里展示
        var expiryMonth: String? = null,
        var expiryYear: String? = null
    ) : Parcelable
}
