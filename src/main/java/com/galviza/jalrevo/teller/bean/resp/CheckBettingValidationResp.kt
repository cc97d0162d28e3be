/*
 * Plain class holding whether a betting account exists and its name.
 */
package com.galviza.jalrevo.teller.bean.resp

class CheckBettingValidationResp (
    var exists: Boolean?,
    var name: String?
)
