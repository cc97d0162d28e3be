/*
 * Holds the agent information card in nullable, mutable fields: a title and style, the agent's
 * name and phone with their labels, and image and icon references, each paired with a Dark
 * counterpart.
 */
package com.galviza.jalrevo.credit.bean.resp.mobile_Installment

class AgentInformationCardData {
    var title: String? = null
    var itemStyle: String? = null
    var agentNameTitle: String? = null
    var agentName: String? = null
    var agentPhoneNoTitle: String? = null
    var agentPhoneNo: String? = null
    var nameImage: String? = null
    var phoneImage: String? = null
    var nameImageDark: String? = null
    var phoneImageDark: String? = null
    var agentPhoneIcon: String? = null
    var agentPhoneIconDark: String? = null
}
