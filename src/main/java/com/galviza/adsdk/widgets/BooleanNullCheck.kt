/*
 * Casts its argument to Boolean? and returns it, throwing when it is null or not a Boolean.
 */
package com.galviza.adsdk.widgets

internal class BooleanNullCheck : (Any?) -> Any? {
    companion object {
        val NOT_NULL_CHECK = BooleanNullCheck()
    }

    override fun invoke(p1: Any?): Any {
        val value = p1 as Boolean?
        return value!!
    }
}
