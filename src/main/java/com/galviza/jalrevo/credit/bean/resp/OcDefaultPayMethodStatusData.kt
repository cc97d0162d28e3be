/*
 * Flexi switch state plus an OcCommonJumpData link; either may be null.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcDefaultPayMethodStatusData(
    val flexiFlag: Boolean?,
    val linkConfig: OcCommonJumpData?
)
