package com.galviza.jalrevo.teller.bean.resp

/**
 * One question of the online agent FAQ and its answer.
 */
class AgentFaqBean {
    var question: String? = null
    var answer: String? = null
}
