/*
 * Carries a borrow request's loan product, its success, error and pending URLs, and its channel
 * value.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

class CreditBorrowParam(
    @JvmField
    val loanProduct: String?,
    @JvmField
    val successUrl: String?,
    @JvmField
    val errorUrl: String?,
    @JvmField
    val pendingUrl: String?,
    @JvmField
    val channelEnum: String?
)
