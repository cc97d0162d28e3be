package com.galviza.jalrevo.credit.bean

import androidx.annotation.IntDef

/**
 * Lint rejects Ints outside these four constants wherever this annotation applies.
 */
@IntDef(
    UpgradeIntallmentsStatus.RISK_CONTROL,
    UpgradeIntallmentsStatus.FLEXI_CASH_UPOPENED,
    UpgradeIntallmentsStatus.FLEXI_CASH_OVERDUE,
    UpgradeIntallmentsStatus.FLEXI_OVERDUE
)
/**
 * Source-only: nothing checks the values at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class UpgradeIntallmentsStatus {

    companion object{
        const val RISK_CONTROL = 0 //风控中
        const val FLEXI_CASH_UPOPENED = 1 //nb OC 未flexi cash开户
        const val FLEXI_CASH_OVERDUE = 2 //NB OC 逾期
        const val FLEXI_OVERDUE = 3 //OC flexi 逾期
    }
}
