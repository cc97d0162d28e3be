/*
 * Holds one recommended product as read-only public fields. Only sort is non-null, so every
 * construction must supply a real Int for it.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class RecommendProduct(
    @JvmField
    val sort: Int,
    @JvmField
    val title: String?,
    @JvmField
    val desc: String?,
    @JvmField
    val productName: String?,
    @JvmField
    val androidIndexUrl: String?,
    @JvmField
    val productRate: String?,
) {
}
