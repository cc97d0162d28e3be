package com.galviza.jalrevo.teller.bean

/**
 * Request body for closing the online agent account: the reasons the agent picked or wrote.
 */
class AgentCloseReq(@JvmField val closeReasons: List<String>)
