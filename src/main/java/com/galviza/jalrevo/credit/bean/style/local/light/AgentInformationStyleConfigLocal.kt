/*
 * Fills the default day styles for an agent information block: a background with all corners at
 * 12, a title, label and value pairs for the agent's name and phone number, a 20 by 20 row icon
 * and a 16 by 16 phone icon.
 */
package com.galviza.jalrevo.credit.bean.style.local.light

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.credit.bean.style.AgentInformationStyleConfig

class AgentInformationStyleConfigLocal : AgentInformationStyleConfig() {
    init {
        agentInfoBg = ScreenHelpers.newBgStyle("#FFFFFF").apply {
            cornerRadius = CornerRadius().apply {
                topLeft = 12
                topRight = 12
                bottomLeft = 12
                bottomRight = 12
            }
        }
        agentInfoTitle = ScreenHelpers.newTextStyle("#202046").apply {
            textSize = 14f
        }
        agentInfoNameTitle = ScreenHelpers.newTextStyle("#202046",14f)
        agentInfoName = ScreenHelpers.newTextStyle("#202046",14f)

        agentInfoPhoneNoTitle = ScreenHelpers.newTextStyle("#202046",14f)
        // The phone number value is the only text here whose color differs from the others, which
        // all share one color at size 14.
        agentInfoPhoneNo = ScreenHelpers.newTextStyle("#6306B2",14f)

        agentInfoRowLeadingIcon = BaseStyleConfig().apply {
            height = 20f
            width = 20f
        }

        agentInfoPhoneIcon = BaseStyleConfig().apply {
            height = 16f
            width = 16f
        }
    }
}
