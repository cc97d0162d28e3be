/*
 * Repayment day option with a nullable day, next bill timestamp and selection flag.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcRepaymentDate (
        val day : Int?,
        val nextBillDateStamp : Long?,
        val select : Boolean?
) {
}
