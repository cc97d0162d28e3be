/*
 * Carries a bridge call's group, id and optional JSON arguments.
 */
package com.jalrevo.lib.bridge.param

import com.google.gson.JsonObject

data class BridgeRequestParam(
    val group: String,
    val id: String,
    val args: JsonObject?
) {
    /**
     * For example, group "a" and id "b" give "/a/b".
     */
    fun path() = "/$group/$id"
}
