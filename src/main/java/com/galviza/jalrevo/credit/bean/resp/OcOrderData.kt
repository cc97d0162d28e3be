/*
 * Holds a nullable order id and is returned inside OcOrderRsp.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcOrderData(
    val orderId: String?
)
