/*
 * Pairs a path, which may be null, with a map of named parameter values.
 */
package com.jalrevo.lib.bridge.param

data class PathParam(
    val path: String?,
    val params: Map<String, Any>
)
