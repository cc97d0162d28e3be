/*
 * Describes a combined payment: whether a combination was set before, plus the method list from
 * which getMainPaymentMethod pulls the main entry.
 */
package com.galviza.jalrevo.core.bean.cashier

import kotlin.jvm.JvmField

class CalcOfCombinationInfoBean {
    /**
     * 是否设置过组合支付方式
     * true 例如上次使用的就是组合支付，且都还能使用，则true
     */
    @JvmField
    var defaultMethodFlag = false

    @JvmField
    var combinationPaymentMethodList: List<CashierCombinationPaymentMethodBean> = ArrayList()


    /**
     * 取出主支付方式，同时给主支付方式设置是否为之前选中的
     */
    fun getMainPaymentMethod(): CashierCombinationPaymentMethodBean? {
        // A null mainMethodFlag counts as neither main nor sub. If no entry is main, this returns
        // null and changes nothing. Otherwise it mutates the main entry: it copies
        // defaultMethodFlag onto it and links the first non-main entry, or null, as its sub
        // method.
        val bean = combinationPaymentMethodList
            .firstOrNull{it.mainMethodFlag == true}
        bean?.defaultMethodFlag = defaultMethodFlag
        bean?.subPaymentMethodBean = combinationPaymentMethodList
            .firstOrNull{it.mainMethodFlag == false}
        return bean
    }
}
