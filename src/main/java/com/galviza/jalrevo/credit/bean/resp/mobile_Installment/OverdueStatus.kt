/*
 * Defines integer overdue-status codes: 0 means not overdue, 1 means overdue.
 */
package com.galviza.jalrevo.credit.bean.resp.mobile_Installment

class OverdueStatus {
    companion object {
        const val NOT_OVERDUE = 0
        const val OVERDUE = 1
    }
}
