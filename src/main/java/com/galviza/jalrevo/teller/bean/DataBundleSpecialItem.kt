package com.galviza.jalrevo.teller.bean

/**
 * A special data bundle entry: a custom package (bundleItemVO), an auto-renew offer
 * (autoRenewalFields) or a custom jump banner. The jump and auto-renew kinds open androidUrl.
 */
class DataBundleSpecialItem : BaseDataBundleItemBean() {
    var spotType: String? = null
    var itemId: String? = null
    var androidUrl: String? = null
    var imageUrl: String? = null
    var darkImageUrl: String? = null
    var cornerMark: String? = null
    var bundleItemVO: DataBundleListByCategoryIdResp.DataBundleWalletItemChildBean? = null
    var autoRenewalFields: AutoRenewalFields? = null

    class AutoRenewalFields {
        var volume: String? = null
        var volumeUnit: String? = null
        /** How many validityUnit the bundle lasts. */
        var validity: Long? = null
        var validityUnit: String? = null
        var description: String? = null
    }
}
