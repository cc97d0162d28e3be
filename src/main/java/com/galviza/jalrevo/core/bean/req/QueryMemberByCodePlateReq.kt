/*
 * Immutable wrapper for a single nullable account number.
 */
package com.galviza.jalrevo.core.bean.req

class QueryMemberByCodePlateReq(
    @JvmField val accountNo: String?
)
