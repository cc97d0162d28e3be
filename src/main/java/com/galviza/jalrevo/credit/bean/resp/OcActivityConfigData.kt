/*
 * Holds one mutable flag that defaults to false rather than null, though it can still be set to
 * null.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcActivityConfigData(
        var hasAvailableCoupon: Boolean? = false
)
