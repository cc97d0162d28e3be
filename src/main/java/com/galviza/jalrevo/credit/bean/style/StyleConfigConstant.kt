package com.galviza.jalrevo.credit.bean.style

/**
 * Keys for both StyleConfigMap maps. Each value equals its own name, so every key must stay unique
 * and be used the same way in both maps.
 */
object StyleConfigConstant {
    //mobile installment loan页面
    const val CONFIG_MOBILE_INSTALLMENT_LOAN = "CONFIG_MOBILE_INSTALLMENT_LOAN"

    //mobile installment first pay页面
    const val CONFIG_MOBILE_INSTALLMENT_FIRST_PAY = "CONFIG_MOBILE_INSTALLMENT_FIRST_PAY"

    //agent info 代理商摸块
    const val CONFIG_AGENT_INFORMATION = "CONFIG_AGENT_INFORMATION"

    //About repayment Information
    const val CONFIG_ABOUT_REPAYMENT_INFORMATION = "CONFIG_ABOUT_REPAYMENT_INFORMATION"

    //Having trouble unlocking模块
    const val CONFIG_HAVING_TROUBLE_UNLOCKING = "CONFIG_HAVING_TROUBLE_UNLOCKING"

    //repayment manage
    const val CONFIG_REPAYMENT_MANAGEMENT = "CONFIG_REPAYMENT_MANAGEMENT"


    //产品信息更换弹窗
    const val CONFIG_PRODUCT_INFO_MANAGE = "CONFIG_PRODUCT_INFO_MANAGE"
}
