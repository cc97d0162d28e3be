package com.galviza.jalrevo.teller.bean

/**
 * A state an agent can pick as the area they serve.
 */
class State {
    var stateName: String? = null
}
