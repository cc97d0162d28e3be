/*
 * Holds nullable style settings for an agent information block: a background, a title, label and
 * value text pairs for the agent's name and phone number, a leading icon for the rows and a phone
 * icon. All fields are public @JvmField properties that start as null. toString prints every field
 * by name, so a loaded config can be inspected as text.
 */
package com.galviza.jalrevo.credit.bean.style

import com.galviza.jalrevo.core.bean.style_config.BaseStyleConfig
import com.galviza.jalrevo.core.bean.style_config.TextStyleConfig

import kotlin.jvm.JvmField

open class AgentInformationStyleConfig {
    @JvmField
    var agentInfoBg: BaseStyleConfig? = null

    @JvmField
    var agentInfoTitle: TextStyleConfig? = null

    @JvmField
    var agentInfoNameTitle: TextStyleConfig? = null

    @JvmField
    var agentInfoName: TextStyleConfig? = null

    @JvmField
    var agentInfoPhoneNoTitle: TextStyleConfig? = null

    @JvmField
    var agentInfoPhoneNo: TextStyleConfig? = null

    @JvmField
    var agentInfoRowLeadingIcon: BaseStyleConfig? = null

    @JvmField
    var agentInfoPhoneIcon: BaseStyleConfig? = null
    /**
     * Lists all eight fields in declaration order, and nested configs print through their own
     * toString. A field added to the class is left out here until it is added to this string as
     * well.
     */
    override fun toString(): String {
        return "AgentInformationStyleConfig(" +
                "agentInfoBg=$agentInfoBg, " +
                "agentInfoTitle=$agentInfoTitle, " +
                "agentInfoNameTitle=$agentInfoNameTitle, " +
                "agentInfoName=$agentInfoName, " +
                "agentInfoPhoneNoTitle=$agentInfoPhoneNoTitle, " +
                "agentInfoPhoneNo=$agentInfoPhoneNo, " +
                "agentInfoRowLeadingIcon=$agentInfoRowLeadingIcon, " +
                "agentInfoPhoneIcon=$agentInfoPhoneIcon)"
    }
}
