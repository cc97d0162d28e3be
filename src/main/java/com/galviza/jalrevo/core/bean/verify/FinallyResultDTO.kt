/*
 * Result summary holding a title icon, title text and a list of grouped detail rows.
 */
package com.galviza.jalrevo.core.bean.verify

class FinallyResultDTO {
    @JvmField
    var titleIcon: String? = null
    @JvmField
    var titleDesc: String? = null
    @JvmField
    var detailDTOList: List<VerifySafetyAssessmentResultGroup>? = null
}
