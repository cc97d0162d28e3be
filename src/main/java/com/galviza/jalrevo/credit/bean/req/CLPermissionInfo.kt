/*
 * Mutable name and state pair, defaulting to an empty name and state 0.
 */
package com.galviza.jalrevo.credit.bean.req

class CLPermissionInfo(
    var name: String = "",
    var state: Int = 0,
)
