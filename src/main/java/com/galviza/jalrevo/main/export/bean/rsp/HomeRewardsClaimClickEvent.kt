/*
 * Every accessor defaults to null, so implementers override only the values they carry.
 */
package com.galviza.jalrevo.main.export.bean.rsp

interface HomeRewardsClaimClickEvent {
    fun taskShowType(): Int? = null

    fun takeCouponCode(): String? = null

    fun takeActivityId(): String? = null

    fun takeContentType(): Int? = null

    fun takeBizIdList(): List<String>? = null
}
