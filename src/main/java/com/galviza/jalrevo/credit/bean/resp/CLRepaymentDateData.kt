/*
 * Pairs a nullable card number with a nullable list of repayment dates held as Long values.
 */
package com.galviza.jalrevo.credit.bean.resp

import java.util.ArrayList

data class CLRepaymentDateData(
    val cardNo: String?,
    val repaymentDateList: ArrayList<Long>?
)
