package com.galviza.jalrevo.teller.bean

/**
 * One Geniex data bundle category of a biller and its items.
 */
class GeniexDataBundleInfoCategoryBean {
    var billerId: String? = null
    var billerName: String? = null
    var bundleCategoryId: Int? = null
    var itemList: MutableList<GeniexDataBundleInfoItemChildBean>? = null
}
