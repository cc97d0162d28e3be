/*
 * Night-mode preset for the repayment management card, built the same way as the product-info
 * preset. The init block runs after the parent constructor and replaces those fields with a dark
 * background, white and grey text, and an icon size.
 */
package com.galviza.jalrevo.credit.bean.style.local.night

import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig
import com.galviza.jalrevo.credit.bean.style.RepaymentManagementStyleConfig

class RepaymentManagementStyleConfigNightLocal : RepaymentManagementStyleConfig() {
    init {
        /*背景样式配置*/
        repaymentManagementInfoBg =
            BaseStyleConfig().apply {
                bgColor = "#1E1E1E"
                cornerRadius = CornerRadius().apply {
                    topLeft = 12
                    topRight = 12
                    bottomLeft = 12
                    bottomRight = 12
                }
            }
        managementInfoTitle =
            TextStyleConfig().apply {
                textColor = "#ffffff"
                textSize = 14f
            }
        managementInfoSubTitle =
            TextStyleConfig().apply {
                textColor = "#9ca2aa"
                textSize = 12f
            }
        // The icon is not square: 54 wide by 42 high.
        managementInfoIcon =
            BaseStyleConfig().apply {
                height = 42f
                width = 54f
            }
    }
}
