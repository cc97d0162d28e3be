/*
 * Request carrying a payToken with Kotlin accessors, and a type exposed as a public final field
 * that defaults to 2.
 */
package com.galviza.jalrevo.main.export.bean.req

class CreateMerchantPaymentOrderReq(var payToken: String?, @JvmField val type: Int = 2)
