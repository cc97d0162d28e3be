/*
 * Items `OperatorAdapter` shows; suspended by default, with no tip info.
 */
package com.galviza.jalrevo.custom_view.input

interface OperatorSelectImpl {
    val itemName: String?
    val icon: String?
    val itemId: String?

    fun isSuspend(): Boolean? = true

    fun addExtraInfo(): OperatorItemExtraInfo? = null
}
