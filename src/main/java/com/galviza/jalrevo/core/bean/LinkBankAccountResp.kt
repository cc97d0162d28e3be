package com.galviza.jalrevo.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 已绑定的银行账户列表
 */
class LinkBankAccountResp : CommonResult() {

    val data: List<LinkBankAccount>? = null

    @Parcelize
    class LinkBankAccount(
        var bankAccountNo: String? = null,
        var bankCode: String? = null,
        var bankName: String? = null,
        var bankUrl: String? = null,
        // 卡面背景图
        var bgUrl: String? = null,
        // 1 表示已认证
        var authFlag: Int = 0,
        // 1 表示已验证
        var verifyFlag: Int = 0,
        // 支持的业务类型
        var supportType: Int = 0,
        var isDefaultPaymentCard: Boolean = false
    ) : Parcelable
}
