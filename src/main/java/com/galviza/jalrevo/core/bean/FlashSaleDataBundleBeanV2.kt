/*
 * Groups a nullable list of RecommendedItem entries, whose elements may themselves be null, with
 * title, subtitle and rule texts.
 */
package com.galviza.jalrevo.core.bean

class FlashSaleDataBundleBeanV2{

    @JvmField
    var items : List<RecommendedItem?>? = null

    @JvmField
    var ruleContent : String? = null

    @JvmField
    var ruleTitle : String? = null

    @JvmField
    var subTitle : String? = null

    @JvmField
    var title : String? = null
}
