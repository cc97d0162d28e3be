/*
 * Holds one membership flag, which is true whenever the constructor omits it.
 */
package com.galviza.jalrevo.core.bean.rsp

class GetCashBoxNewcomerResp(
    @JvmField val cashBoxMemberStatus:Boolean = true
)
