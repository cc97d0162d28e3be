package com.galviza.jalrevo.teller.bean

/**
 * What the Geniex home page offers; a missing product is null.
 */
class GeniexHomeInfoResp {
    val bundle: GeniexCategoryInfoBean? = null
    val recharge: GeniexCategoryInfoBean? = null
    var geniexContentAndroid: String? = null
    var geniexDarkContentAndroid: String? = null
}
