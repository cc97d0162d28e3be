/*
 * Pairs a borrow page URL with the ifOuterH5 flag, both nullable.
 */
package com.galviza.jalrevo.credit.bean.resp

class CLH5BorrowUrlData(
    val h5BorrowUrl: String?,
    val ifOuterH5: Boolean?
)
