package com.galviza.jalrevo.credit.bean

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    AccountType.CASH_LOAN,
    AccountType.FLEXI,
    AccountType.INSTALLMENT_LOAN,
    AccountType.JALREVO_CARD,
    AccountType.MOBILE_INSTALLMENT,
    AccountType.BUSINESS_LOAN
)
annotation class AccountType {
    companion object {
        const val CASH_LOAN = 7//现金贷
        const val FLEXI = 6//palm-later order type
        const val INSTALLMENT_LOAN = 9//分期购 credit order type
        const val JALREVO_CARD = 13//jalrevo card credit order type
        const val MOBILE_INSTALLMENT = 11//手机分期 payout product type
        const val BUSINESS_LOAN = 14 //Business order type
    }
}
