/*
 * Defines the integer account-state codes 0 to 5, with a source-only IntDef so Android lint can
 * check int arguments against exactly these values.
 */
package com.galviza.jalrevo.credit.bean

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    AccountStatus.VALID,
    AccountStatus.OVERDUE,
    AccountStatus.INVALID,
    AccountStatus.NOT_BIND_CARD,
    AccountStatus.FROZEN,
    AccountStatus.DISABLE
)
annotation class AccountStatus {
    companion object {
        const val VALID = 0
        const val OVERDUE = 1//逾期
        const val INVALID = 2//失效
        const val NOT_BIND_CARD = 3//未绑定默认结算卡
        const val FROZEN = 4//冻结
        const val DISABLE = 5//禁用
    }
}
