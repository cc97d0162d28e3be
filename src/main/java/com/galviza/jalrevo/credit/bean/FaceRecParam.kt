/*
 * Immutable data holder for a key and a scene, both defaulting to null.
 */
package com.galviza.jalrevo.credit.bean

data class FaceRecParam(
    val key: String? = null,
    val scene: String? = null,
)
