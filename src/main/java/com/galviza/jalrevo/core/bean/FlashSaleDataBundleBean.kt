/*
 * Holds nullable title, subtitle, rule text and batch list fields; every field defaults to null.
 */
package com.galviza.jalrevo.core.bean

class FlashSaleDataBundleBean {
    var title:String? = null
    var subTitle:String? = null
    var mainTitle:String? = null
    var ruleTitle:String? = null
    var ruleContent:String? = null
    var batchList:List<BatchItem>? = null
}
