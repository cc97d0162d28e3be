package com.galviza.jalrevo.credit.bean.resp

/**
 * type holds one of the companion codes below; a null type matches none of them.
 */
class OcSignStatusData(
    val type: Int?
){
    companion object {
        /**
         * No sign
         */
        const val NO_SIGN = 0

        /**
         * Cash Single sign
         */
        const val SINGLE_SIGN_CASH = 2

        /**
         * Flexi Loan Single sign
         */
        const val SINGLE_SIGN_FLEXI = 1

        /**
         * Double sign
         */
        const val DOUBLE_SIGN = 3

    }
}
