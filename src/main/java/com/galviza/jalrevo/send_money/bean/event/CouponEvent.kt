package com.galviza.jalrevo.send_money.bean.event

/**
 * Posted when the coupons a user holds may have changed.
 */
class CouponEvent
