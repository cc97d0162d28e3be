/*
 * Blacklist check result: raise eligibility, blacklisted-user flag and an error message.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcBlacklist(
    val ableRaise: Boolean?,
    val blackUser: Boolean?,
    val errorMsg: String?
)
