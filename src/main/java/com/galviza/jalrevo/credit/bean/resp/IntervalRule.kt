/*
 * Holds an amount range with its penalty amount; either bound may be null.
 */
package com.galviza.jalrevo.credit.bean.resp

class IntervalRule(
        val maxAmount: Long? = null,
        val minAmount: Long? = null,
        val penaltyAmount: Long? = null,
)
