/*
 * Holds three read-only nullable term values, plus maxLoanDays, the only field that is mutable and
 * non-null.
 */
package com.galviza.jalrevo.credit.bean.resp

class CardRiskLevelResp(
        val termSpan: Int?,
        val term: Int?,
        val termSpanUnit: String?,
        var maxLoanDays: Int)
