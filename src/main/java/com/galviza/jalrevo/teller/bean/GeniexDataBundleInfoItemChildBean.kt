package com.galviza.jalrevo.teller.bean

/**
 * One Geniex data bundle item; price is in the smallest unit. remark is filled from the tips.
 */
class GeniexDataBundleInfoItemChildBean {
    var itemId: String? = null
    var itemName: String? = null
    var description: String? = null
    var price: Long = 0
    var validity: String? = null
    var remark: String? = null
}
