/*
 * Immutable guide configuration mixing nullable strings with non-null ones such as productRateV2,
 * plus an Int interestSwitchStatus.
 */
package com.galviza.jalrevo.main.export.bean.rsp

class GetInvestGuideConfigResp(
    @JvmField val productRate: String?,
    @JvmField val incomeTaxRate: String?,
    @JvmField val productRateV2: String,
    @JvmField val productDesc: String,
    @JvmField val autoSaveOffRetainDesc: String,
    @JvmField val interestSwitchStatus: Int,
    @JvmField val businessLicense: String?
)
