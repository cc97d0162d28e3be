package com.galviza.jalrevo.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 收款银行卡/账户。payeeAccountType 为收款账户类型（1 为 JalreVo 账户，无卡号）。
 */
@Parcelize
class BankCardInfo(
    @JvmField var bankCode: String? = null,
    @JvmField var bankName: String? = null,
    @JvmField var bankUrl: String? = null,
    @JvmField var bankAccountNo: String? = null,
    @JvmField var cardNo: String? = null,
    @JvmField var userName: String? = null,
    @JvmField var phone: String? = null,
    @JvmField var payeeAccountType: Int = 0,
    // 如 "MobileWallet"
    @JvmField var accountType: String? = null,
    @JvmField var expiryMonth: String? = null,
    @JvmField var expiryYear: String? = null,
    @JvmField var cvv: String? = null,
    // 1 表示本次新添加
    @JvmField var isNewAdded: Int = 0
) : Parcelable
