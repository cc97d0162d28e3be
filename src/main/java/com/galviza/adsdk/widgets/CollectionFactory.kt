/*
 * Builds a new empty collection on each call: kind 0 gives a HashMap and any other kind an
 * ArrayList.
 */
package com.galviza.adsdk.widgets

internal class CollectionFactory(private val kind: Int) : () -> Any {
    companion object {
        val MAP_FACTORY = CollectionFactory(0)
        val LIST_FACTORY = CollectionFactory(1)
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> HashMap<Any, Any>()
            else -> ArrayList<Any>()
        }
    }
}
