package com.galviza.jalrevo.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 银行信息。mmo 为 1 表示移动钱包；isHeader 为列表中的字母分组头。
 */
@Parcelize
class BankInfo(
    @JvmField var bankCode: String? = null,
    @JvmField var bankName: String? = null,
    @JvmField var bankUrl: String? = null,
    @JvmField var bankMark: String? = null,
    @JvmField var bankDarkMark: String? = null,
    @JvmField var indexType: String? = null,
    @JvmField var countryCode: String? = null,
    @JvmField var cardNo: String? = null,
    @JvmField var bankCardNo: String? = null,
    @JvmField var recipientPhone: String? = null,
    @JvmField var mmo: Int = 0,
    @JvmField var accountType: Int? = null,
    @JvmField var relationshipPic: String? = null,
    @JvmField var relationshipDarkPic: String? = null,
    @JvmField var label: String? = null,
    @JvmField var isHeader: Boolean = false
) : Parcelable, BaseData {

    companion object {
        // 收款方为 JalreVo 账户
        const val ACCOUNT_TYPE_JALREVO = 1
    }
}
