/*
 * Immutable quick-buy bundle: title, light and dark image and background variants, an Android link
 * and a nullable list of recommended items.
 */
package com.galviza.jalrevo.core.bean

class QuickBuyDataBundleBean(
    @JvmField
    val title: String?,
    @JvmField
    val image: String?,
    @JvmField
    val darkImage: String?,
    @JvmField
    val bgImage: String?,
    @JvmField
    val darkBgImage: String?,
    @JvmField
    val androidLink: String?,
    @JvmField
    val recommendedItems: List<RecommendedItem>?
)
