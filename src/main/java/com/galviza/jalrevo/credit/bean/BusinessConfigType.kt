/*
 * Lists the string keys that name business configuration types, with a source-only StringDef so
 * lint flags String arguments outside this set. Most constants hold a value equal to their own
 * name.
 */
package com.galviza.jalrevo.credit.bean

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    BusinessConfigType.APP_COMMON_CONFIG,
    BusinessConfigType.MAIN_LOAN_ACTIVITY_CONFIG,
    BusinessConfigType.MAIN_LOAN_STYLE_CONFIG,
    BusinessConfigType.MAIN_LOAN_REPAYMENT_MANAGEMENTS,
    BusinessConfigType.MAIN_LOAN_STYLE_CONFIG_V2,
    BusinessConfigType.APP_MAIN_CONFIG_250715,
    BusinessConfigType.MAIN_LOAN_STYLE_CONFIG_0520,
    BusinessConfigType.MAIN_LOAN_STYLE_CONFIG_0610,
    BusinessConfigType.MAIN_LOAN_STYLE_CONFIG_GT690
)
annotation class BusinessConfigType {
    companion object {
        const val APP_COMMON_CONFIG = "APP_COMMON_CONFIG"

        const val MAIN_LOAN_ACTIVITY_CONFIG = "MAIN_LOAN_ACTIVITY_CONFIG"
        const val MAIN_LOAN_STYLE_CONFIG = "MAIN_LOAN_STYLE_CONFIG"
        const val MAIN_LOAN_REPAYMENT_MANAGEMENTS = "MAIN_LOAN_REPAYMENT_MANAGEMENTS"
        /**
         * Here and for the 0610 and 0520 constants, the stored value is a HIRE_PURCHASE key that
         * differs from the constant's name. Any comparison is made against the string value, not
         * the name.
         */
        const val MAIN_LOAN_STYLE_CONFIG_V2 = "MAIN_LOAN_STYLE_CONFIG_HIRE_PURCHASE"
        const val MAIN_LOAN_STYLE_CONFIG_0610 = "MAIN_LOAN_STYLE_CONFIG_HIRE_PURCHASE_0610"
        const val APP_MAIN_CONFIG_250715 = "APP_MAIN_CONFIG_250715"
        const val MAIN_LOAN_STYLE_CONFIG_0520 = "MAIN_LOAN_STYLE_CONFIG_HIRE_PURCHASE_0520"
        const val MAIN_LOAN_STYLE_CONFIG_GT690 = "MAIN_LOAN_STYLE_CONFIG_GT690"
    }
}
