/*
 * Supplies a built-in StyleConfigMap whose day and night maps are filled at construction, with one
 * newly created style object for each StyleConfigConstant key. Day entries come from the light
 * package and night entries from the night package. A caller switching modes therefore reads the
 * same key from the other map.
 */
package com.galviza.jalrevo.credit.bean.style.local

import com.galviza.jalrevo.credit.bean.style.StyleConfigConstant
import com.galviza.jalrevo.credit.bean.style.StyleConfigMap
import com.galviza.jalrevo.credit.bean.style.local.light.AboutRepaymentInformationStyleConfigLocal
import com.galviza.jalrevo.credit.bean.style.local.light.AgentInformationStyleConfigLocal
import com.galviza.jalrevo.credit.bean.style.local.light.HavingTroubleUnlockingStyleConfigLocal
import com.galviza.jalrevo.credit.bean.style.local.light.MobileInstallmentFirstPayStyleConfigLocal
import com.galviza.jalrevo.credit.bean.style.local.light.MobileInstallmentStyleConfigLocal
import com.galviza.jalrevo.credit.bean.style.local.light.ProductInfoChangeStyleConfigLocal
import com.galviza.jalrevo.credit.bean.style.local.light.RepaymentManagementStyleConfigLocal
import com.galviza.jalrevo.credit.bean.style.local.night.AboutRepaymentInformationStyleConfigNightLocal
import com.galviza.jalrevo.credit.bean.style.local.night.AgentInformationStyleConfigNightLocal
import com.galviza.jalrevo.credit.bean.style.local.night.HavingTroubleUnlockingStyleConfigNightLocal
import com.galviza.jalrevo.credit.bean.style.local.night.MobileInstallmentFirstPayStyleConfigNightLocal
import com.galviza.jalrevo.credit.bean.style.local.night.MobileInstallmentStyleConfigNightLocal
import com.galviza.jalrevo.credit.bean.style.local.night.ProductInfoChangeStyleConfigNightLocal
import com.galviza.jalrevo.credit.bean.style.local.night.RepaymentManagementStyleConfigNightLocal

class StyleConfigMapLocal : StyleConfigMap() {
    /**
     * This runs on every construction, so each instance builds fourteen new style objects, and
     * nothing is shared between instances.
     */
    init {
        // Values are typed Any, so a reader must cast a lookup to the class matching its key; for
        // example, CONFIG_AGENT_INFORMATION yields an AgentInformationStyleConfig subtype. A key
        // outside these seven gives null from get. mapOf returns a read-only map that keeps this
        // insertion order, and a repeated key would silently keep only its last value.
        configMap = mapOf(
            StyleConfigConstant.CONFIG_MOBILE_INSTALLMENT_LOAN to MobileInstallmentStyleConfigLocal(),
            StyleConfigConstant.CONFIG_MOBILE_INSTALLMENT_FIRST_PAY to MobileInstallmentFirstPayStyleConfigLocal(),
            StyleConfigConstant.CONFIG_AGENT_INFORMATION to AgentInformationStyleConfigLocal(),
            StyleConfigConstant.CONFIG_ABOUT_REPAYMENT_INFORMATION to AboutRepaymentInformationStyleConfigLocal(),
            StyleConfigConstant.CONFIG_HAVING_TROUBLE_UNLOCKING to HavingTroubleUnlockingStyleConfigLocal(),
            StyleConfigConstant.CONFIG_REPAYMENT_MANAGEMENT to RepaymentManagementStyleConfigLocal(),
            StyleConfigConstant.CONFIG_PRODUCT_INFO_MANAGE to ProductInfoChangeStyleConfigLocal(),
        )
        // Lists the same seven keys as configMap, so any key found in the day map is also found
        // here.
        configNightMap = mapOf(
            StyleConfigConstant.CONFIG_MOBILE_INSTALLMENT_LOAN to MobileInstallmentStyleConfigNightLocal(),
            StyleConfigConstant.CONFIG_MOBILE_INSTALLMENT_FIRST_PAY to MobileInstallmentFirstPayStyleConfigNightLocal(),
            StyleConfigConstant.CONFIG_AGENT_INFORMATION to AgentInformationStyleConfigNightLocal(),
            StyleConfigConstant.CONFIG_ABOUT_REPAYMENT_INFORMATION to AboutRepaymentInformationStyleConfigNightLocal(),
            StyleConfigConstant.CONFIG_HAVING_TROUBLE_UNLOCKING to HavingTroubleUnlockingStyleConfigNightLocal(),
            StyleConfigConstant.CONFIG_REPAYMENT_MANAGEMENT to RepaymentManagementStyleConfigNightLocal(),
            StyleConfigConstant.CONFIG_PRODUCT_INFO_MANAGE to ProductInfoChangeStyleConfigNightLocal(),
        )
    }
}
