/*
 * Second version of the home data: outstanding info, a product list, top and bottom FMB strings
 * with dark variants, and onboarding string lists per theme. Onboarding is off by default.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

class LoanHomeDataInfoV2(
    @JvmField val outstandingContentInfo: OutstandingContentInfoV2?,

    @JvmField val productContentInfo: MutableList<ProductContentInfo>?,

    @JvmField val topFMB: String? = null,
    @JvmField val topFMBDark: String? = null,
    @JvmField val bottomFMB: String? = null,
    @JvmField val bottomFMBDark: String? = null,
    @JvmField val showOnboarding: Boolean = false,
    @JvmField val onboardingLight: MutableList<String>? = null,
    @JvmField val onboardingDark: MutableList<String>? = null,
)
