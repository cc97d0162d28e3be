/*
 * Holds the interest rate settings reply: rate and tax rate strings, product descriptions, a
 * numeric switch status and a business license text.
 */
package com.galviza.jalrevo.account.bean.rsp

import kotlin.jvm.JvmField

class InterestRateConfigResp(
    @JvmField val productRate: String?,
    @JvmField val incomeTaxRate: String?,
    @JvmField val productRateV2: String,
    @JvmField val productDesc: String,
    @JvmField val autoSaveOffRetainDesc: String,
    @JvmField val interestSwitchStatus: Int,
    @JvmField val businessLicense: String?
)
