/*
 * Mutable holder for one purchasable data-bundle item, covering identifiers, price, volume,
 * validity, biller details and coupon data.
 */
package com.galviza.jalrevo.teller.bean

class DataBundleWalletItemBean {
    var itemId: String? = null  //商品ID
    var itemName: String? = null //商品名称
    var categoryId: String? = null
    var description: String? = null  //商品描述
    /**
     * Typed nullable even though it defaults to 0, so readers must still handle null.
     */
    var price: Long? = 0L //商品价格
    var volume: String? = null //商品流量
    var volumeUnit: String? = null //商品流量单位
    var validity: String? = "" //商品有效期
    var billerId: String? = null
    var billerName: String? = null
    var institutionLogo: String? = null //图片地址
    var couponCode: String? = "" //权益兑换码
    var discountPackageId: String? = "" //优惠券ID
    var buyAgain: Int? = 0 //是否允许重复购买
}
