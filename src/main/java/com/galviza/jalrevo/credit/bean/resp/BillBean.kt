package com.galviza.jalrevo.credit.bean.resp

/**
 * A borrow bill row; billId opens its detail.
 */
class BillBean(
    val billId: String?
)
