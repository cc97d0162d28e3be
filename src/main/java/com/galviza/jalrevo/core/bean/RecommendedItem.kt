/*
 * Mutable recommended item extending FlashSaleItemBean with biller, item, price, validity, volume,
 * stock and discount fields; every field starts null except itemType and status.
 */
package com.galviza.jalrevo.core.bean

class RecommendedItem(): FlashSaleItemBean() {
    @JvmField
    var billerIcon: String? = null
    @JvmField
    var billerId: String? = null
    @JvmField
    var billerName: String? = null
    @JvmField
    var image: String? = null
    @JvmField
    var color: String? = null
    @JvmField
    var itemName: String? = null
    @JvmField
    var itemId: String? = null
    @JvmField
    var itemCategory: String? = null
    /**
     * Starts at 0 rather than null, although the type still allows null.
     */
    @JvmField
    var itemType: Int? = 0
    @JvmField
    var description: String? = null
    @JvmField
    var remark: String? = null
    @JvmField
    var price: Long? = null
    @JvmField
    var validity: String? = null
    @JvmField
    var validityExtDesc: String? = null
    @JvmField
    var volume: String? = null
    @JvmField
    var volumeUnit: String? = null
    @JvmField
    var tips: String? = null
    /**
     * initialStock and remainingStock start null, so missing stock data stays distinct from a real
     * zero.
     */
    @JvmField
    var initialStock: Int? = null
    @JvmField
    var remainingStock: Int? = null
    /**
     * Like itemType, defaults to 0 instead of null.
     */
    @JvmField
    var status: Int? = 0
    @JvmField
    var discountPackageId: String? = null
    @JvmField
    var discountPackageAmount:Long? = null
    @JvmField
    var discountInfo: String? = null
}
