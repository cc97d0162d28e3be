package com.galviza.jalrevo.main.export.bean.rsp

/**
 * One recommended wealth product on the home page; buttonAndroidUrl is the link its button opens.
 */
class HomeWealthItem {
    @JvmField
    var productTitle: String? = null
    @JvmField
    var productCode: String? = null
    @JvmField
    var buttonAndroidUrl: String? = null
}
