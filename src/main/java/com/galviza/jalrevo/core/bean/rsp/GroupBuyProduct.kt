/*
 * Holds one group-buy product record as an immutable value: prices, timing, stock, pictures and
 * two nested extension objects, with no behavior of its own.
 */
package com.galviza.jalrevo.core.bean.rsp

/**
 * As a data class, its equals, hashCode and copy cover every constructor property. None is
 * nullable or has a default, so each construction must supply every value, including both nested
 * objects and both picture lists.
 */
data class GroupBuyProduct(
    val cid: Long,
    val commodityIcons: String,
    val newCommodityMainPictures: String,
    val description: String,
    val discount: Float,
    val effectiveTime: Int,
    val id: Long,
    val image: String,
    val images: String,
    val people: Int,
    val price: Long,
    val productId: Long,
    val productName: String,
    val productPrice: Long,
    val productType: Int,
    val sales: Int,
    val startTime: Long,
    val stock: Int,
    val stopTime: Long,
    val title: String,
    val isHotSale:Boolean,
    val thirdPartySpecialInfoObject: ProductExtData,
    val categoryId: Long,
    val categoryParentId: Int,
    val recommendation: Int,

    //pictures for commodity detail
    val commodityDescriptionPictures: List<String>,

    //Sub-pictures for commodity
    val commoditySubPicturesList: List<String>,

    val commodityExtendInfoObject: ExtendInfoBean,
    val accountDescriptionLength: Int,
    val accountDescription: String,
    val itemId:String,
    val institutionId:String,
    val carlCare:Int,
    val deliveryType:Int,
    val commodityId:Long,
)
