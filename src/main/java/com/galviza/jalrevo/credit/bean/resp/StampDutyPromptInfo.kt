/*
 * Bundles prompt text, index ranges to highlight and a threshold amount, all nullable.
 */
package com.galviza.jalrevo.credit.bean.resp

class StampDutyPromptInfo(
    val promptText: String?,
    val highlightRanges: List<IndexRange>?,
    val thresholdAmount: Long?,
)
