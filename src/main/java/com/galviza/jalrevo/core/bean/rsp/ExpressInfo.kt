/*
 * Shipment details: the carrier, tracking number, delivery address and the list of
 * ExpressageInfoBean tracking entries, none of which may be null.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.ExpressageInfoBean

class ExpressInfo(
    @JvmField val shippingCompany: String,
    @JvmField val shippingNo: String,
    @JvmField val shoppingAddress: ShippingAddress,
    @JvmField val trackList: List<ExpressageInfoBean>
)
