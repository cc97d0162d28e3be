/*
 * Holds a borrowing-eligibility answer: a flag, a message, a day limit, allowed product sub ids,
 * and loan amount bounds that can still be changed after construction.
 */
package com.galviza.jalrevo.credit.bean.rsp

class CLCanBorrowData(
    @JvmField val can: Boolean?,
    @JvmField val maxLoanDays: Long?,
    maxLoanAmt: Long?,
    minLoanAmt: Long?,
    @JvmField val msg: String?,
    @JvmField val productSubIdList: List<Int>?
){
    /**
     * The private setter means no public setter is generated, so the explicit setMaxLoanAmt below
     * has no JVM signature clash.
     */
    var maxLoanAmt:Long? = maxLoanAmt
        private set
    /**
     * A private property gets no accessors, which lets the hand-written getMinLoanAmt and
     * setMinLoanAmt pair exist.
     */
    private var minLoanAmt:Long? = minLoanAmt

    fun getMinLoanAmt() : Long?{
        return minLoanAmt
    }

    fun setMinLoanAmt(amt: Long?){
        this.minLoanAmt = amt
    }

    fun setMaxLoanAmt(maxLoanAmt: Long?) {
        this.maxLoanAmt = maxLoanAmt
    }
}
