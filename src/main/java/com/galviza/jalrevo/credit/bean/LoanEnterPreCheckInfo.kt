/*
 * Data holder for a pre-entry check: a nullable loan flag that defaults to false, three jump
 * strings, and newVersionEnabled, the only field that can be reassigned.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

class LoanEnterPreCheckInfo(
    @JvmField val alreadyLoan: Boolean? = false,
    @JvmField val jumpPath: String? = null,
    @JvmField val jumpType: String? = null,
    @JvmField val jumpParams: String? = null,
    @JvmField var newVersionEnabled: Boolean? = null,
)
