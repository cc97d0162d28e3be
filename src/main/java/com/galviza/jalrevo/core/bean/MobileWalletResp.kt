package com.galviza.jalrevo.core.bean

import android.os.Parcelable
import com.galviza.jalrevo.custom_view.input.OperatorSelectImpl
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 移动钱包（运营商）列表
 */
class MobileWalletResp : CommonResult() {

    @JvmField
    var data: List<MobileWallet>? = null

    @Parcelize
    class MobileWallet(
        @JvmField var operatorCode: String? = null,
        @JvmField var operatorName: String? = null,
        @JvmField var operatorUrl: String? = null,
        // 账号输入提示
        @JvmField val userIdTips: String? = null,
        // 1 表示可用
        @JvmField var status: Int = 0,
        // 在当前列表中的位置，本地使用
        @JvmField var indexInList: Int = 0
    ) : Parcelable, OperatorSelectImpl {
        /** The operator's notice shown above its bundles (not parcelled). */
        @IgnoredOnParcel
        @JvmField
        var tips: String? = null

        // As an operator picker row: its name, logo and code; one whose status is not 1 shows as
        // suspended
        override val itemName: String?
            get() = operatorName
        override val icon: String?
            get() = operatorUrl
        override val itemId: String?
            get() = operatorCode

        override fun isSuspend(): Boolean? = status != 1
    }
}
