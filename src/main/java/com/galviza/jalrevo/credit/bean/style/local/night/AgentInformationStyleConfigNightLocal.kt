/*
 * Supplies the night-mode styles for the agent information block. It sets a rounded #1E1E1E
 * background, a white title, label and value texts for the name and phone number, and two icon
 * sizes. All of them are set in init after the base constructor has run.
 */
package com.galviza.jalrevo.credit.bean.style.local.night

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.credit.bean.style.AgentInformationStyleConfig

class AgentInformationStyleConfigNightLocal : AgentInformationStyleConfig() {

    init {
        val agentInfoBg = ScreenHelpers.newBgStyle("#1E1E1E")
        agentInfoBg.cornerRadius = CornerRadius().apply {
            topLeft = 12
            topRight = 12
            bottomLeft = 12
            bottomRight = 12
        }
        // this. is needed here because the local val agentInfoBg shadows the inherited property of
        // the same name.
        this.agentInfoBg = agentInfoBg

        this.agentInfoTitle = ScreenHelpers.newTextStyle("#FFFFFF").apply {
            textSize = 14f
        }

        this.agentInfoNameTitle = ScreenHelpers.newTextStyle("#FFFFFF", 14f)
        this.agentInfoName = ScreenHelpers.newTextStyle("#FFFFFF", 14f)
        this.agentInfoPhoneNoTitle = ScreenHelpers.newTextStyle("#FFFFFF", 14f)
        // The phone number is the only text in the block that uses the accent #875CFF. Every other
        // text is white at 14.
        this.agentInfoPhoneNo = ScreenHelpers.newTextStyle("#875CFF", 14f)

        this.agentInfoRowLeadingIcon = BaseStyleConfig().apply {
            height = 20f
            width = 20f
        }

        this.agentInfoPhoneIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }
    }
}
