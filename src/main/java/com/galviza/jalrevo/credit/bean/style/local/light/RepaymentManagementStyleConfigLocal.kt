/*
 * Fills in the styles inherited from RepaymentManagementStyleConfig in an init block that runs
 * after the parent constructor, so these values replace any the parent set.
 */
package com.galviza.jalrevo.credit.bean.style.local.light

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.credit.bean.style.RepaymentManagementStyleConfig

class RepaymentManagementStyleConfigLocal : RepaymentManagementStyleConfig() {
    init {
        repaymentManagementInfoBg = ScreenHelpers.newBgStyle("#ffffff").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        managementInfoTitle = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }
        managementInfoSubTitle = ScreenHelpers.newTextStyle("#6F7B85").apply {
            textSize = 12f
        }
        // The icon is 42 high and 54 wide, so unlike the square icons elsewhere its width and
        // height must be changed separately.
        managementInfoIcon = BaseStyleConfig().apply {
            height = 42f
            width = 54f
        }
    }
}
