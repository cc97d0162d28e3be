/*
 * Mutable data class for one phone entry, listed by QueryPhonesResp; every property is nullable.
 */
package com.galviza.jalrevo.contacts.bean.resp

data class QueryPhonesData(
    var check: Int?,
    /**
     * 用户的名字
     */
    var fullName: String?,
    /**
     * 用户的头像
     */
    var headPortrait: String?,
    var memberId: String?,
    var phone: String?,
    var incentiveAmount: Long?,
)
