package com.galviza.jalrevo.teller.bean

/**
 * Request body for setting the state an online agent works in (sent with an agent application).
 */
class AgentStateReq(@JvmField val stateName: String)
