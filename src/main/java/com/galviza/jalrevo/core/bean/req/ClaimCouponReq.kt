/*
 * Four nullable, mutable fields that are set through the constructor.
 */
package com.galviza.jalrevo.core.bean.req

class ClaimCouponReq(
    @JvmField var showLocation: String?,
    @JvmField var phone: String?,
    @JvmField var actCode: String?,
    @JvmField var couponCode: String?
) {
}
