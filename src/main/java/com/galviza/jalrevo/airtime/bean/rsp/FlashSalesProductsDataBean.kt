package com.galviza.jalrevo.airtime.bean.rsp

/**
 * One flash-sale airtime product: the face value (price) and what the user pays (sellingPrice),
 * both in minor units, the stock left and whether sale of it is suspended.
 */
class FlashSalesProductsDataBean {
    var price: Long = 0

    var sellingPrice: Long = 0

    var remainingQty: Int = 0

    var suspend: Boolean = false
}
