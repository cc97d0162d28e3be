/*
 * Pairs a nullable click type code with nullable content text.
 */
package com.galviza.jalrevo.credit.bean

import kotlin.jvm.JvmField

class ApplyProtoContent(
    @JvmField
    val clickType: Int?,
    @JvmField
    val content: String?
)
