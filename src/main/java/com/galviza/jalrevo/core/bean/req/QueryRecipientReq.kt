package com.galviza.jalrevo.core.bean.req

/**
 * memberId defaults to an empty string but can still be passed null.
 */
class QueryRecipientReq(
    /**
     * 1.qr code
     * 2.bank tranfer
     * 3.cash withdrawal
     */
    @JvmField val orderSourceType: Int,
    /**
     * 0. recent
     * 1. favorite
     */
    @JvmField val number: Int,
    /**
     * memberId or portal token
     */
    @JvmField val memberId: String? = ""
)
