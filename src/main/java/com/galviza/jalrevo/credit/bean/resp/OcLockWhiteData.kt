/*
 * Response payload with two nullable whitelist flags, either of which may be absent.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcLockWhiteData (
        val whitelist : Boolean?,
        val whitelistFlag : Boolean?,
)
