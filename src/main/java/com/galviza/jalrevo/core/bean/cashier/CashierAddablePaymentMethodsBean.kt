/*
 * Holds a nullable sender account type, default 0, as a field.
 */
package com.galviza.jalrevo.core.bean.cashier

class CashierAddablePaymentMethodsBean(
    @JvmField
    var senderAccountType: Int? = 0
)
