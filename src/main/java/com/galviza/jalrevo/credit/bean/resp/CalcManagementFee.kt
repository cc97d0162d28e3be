/*
 * Carries one read-only, nullable Int, managementMode, so readers must handle null.
 */
package com.galviza.jalrevo.credit.bean.resp

class CalcManagementFee (
        val managementMode: Int?
)
