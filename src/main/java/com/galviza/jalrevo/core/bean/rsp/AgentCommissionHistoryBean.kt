package com.galviza.jalrevo.core.bean.rsp

/**
 * One row of the commission breakdown: a service and what it earned, in minor units.
 */
class AgentCommissionHistoryBean(
    @JvmField val serviceName: String?,
    @JvmField val commissionAmount: Long
)
