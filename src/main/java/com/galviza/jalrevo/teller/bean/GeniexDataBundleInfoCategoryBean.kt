package com.galviza.jalrevo.teller.bean

/**
 * One Geniex data bundle category of a biller and its items.
 */
class GeniexDataBundleInfoCategoryBean {
    var billerId: String? = null
    var billerName: String? = null
    var bundleCategoryId: Int? = null
    /** The category's name, shown as its tab title. */
    var name: String? = null
    var itemList: MutableList<GeniexDataBundleInfoItemChildBean>? = null
}
