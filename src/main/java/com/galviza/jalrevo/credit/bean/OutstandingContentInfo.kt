/*
 * Holds the outstanding summary card's texts, icons, amount, enable flag, jump target and account
 * list. outstandingMaxCount defaults to 3 when not given, and nothing in this class limits
 * outstandingAccounts to that count.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

class OutstandingContentInfo(
    @JvmField val style: String?,
    @JvmField val title: String?,
    @JvmField val coupon: String?,
    @JvmField val amount: Long?,
    @JvmField val icon: String?,
    @JvmField val iconDark: String?,
    @JvmField val subTitle: String?,
    @JvmField val subTitle2: String?,
    @JvmField val button: String?,
    @JvmField val enable: Int?,
    @JvmField val jumpPath: String?,
    @JvmField val jumpParams: String?,
    @JvmField val jumpType: String?,
    @JvmField val outstandingMaxCount: Int? = 3,
    @JvmField val outstandingAccounts: MutableList<OutstandingAccount>?
)
