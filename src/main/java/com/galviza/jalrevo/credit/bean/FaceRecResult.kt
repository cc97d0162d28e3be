/*
 * Mutable holder for an untyped result, a param string and an errorMessage.
 */
package com.galviza.jalrevo.credit.bean

data class FaceRecResult(
    var result: Any? = null,
    var param: String? = null,
    var errorMessage: String? = null
)
