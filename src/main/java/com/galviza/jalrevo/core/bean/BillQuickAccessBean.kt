/*
 * Titled group of biller access items, where every value, including each list entry, may be null.
 */
package com.galviza.jalrevo.core.bean

import kotlin.jvm.JvmField

class BillQuickAccessBean(
        @JvmField
        val title: String?,
        @JvmField
        val templateId: String?,
        @JvmField
        val list: List<BillerAccessItem?>?
    )
