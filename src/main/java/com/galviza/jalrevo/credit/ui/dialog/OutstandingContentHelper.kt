/*
 * Gates the display of outstanding content: canShow returns true only when the info object, its
 * amount and its repayment time are all non-null, and false as soon as any one of them is null.
 */
package com.galviza.jalrevo.credit.ui.dialog

import com.galviza.jalrevo.credit.bean.OutstandingContentInfoV2

object OutstandingContentHelper {

    fun canShow(v: OutstandingContentInfoV2?): Boolean {
        if (v == null) {
            return false
        }

        if (v.amount == null) {
            return false
        }


        if (v.getRepaymentTime() == null){
            return false
        }

        return true
    }

}
