package com.galviza.jalrevo.core.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 常用收款人（受益人）。reminder 非 0 表示开启定期提醒，remindPeriod 为 day/week/month。
 */
@Parcelize
class CloseContactBean(
    @JvmField var accountId: String? = null,
    @JvmField var customerId: String? = null,
    @JvmField var fullName: String? = null,
    @JvmField var billerId: String? = null,
    @JvmField var billerName: String? = null,
    @JvmField var itemId: String? = null,
    @JvmField var paymentItemName: String? = null,
    @JvmField var icon: String? = null,
    @JvmField var businessType: Int? = null,
    @JvmField var businessAmount: Long = 0,
    @JvmField var reminder: Int = 0,
    @JvmField var remindPeriod: String? = null,
    @JvmField var remindTime: String? = null
) : Parcelable
