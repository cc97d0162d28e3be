/*
 * Wraps an enum's value array as a read-only, serializable list that also serves as its
 * EnumEntries. Membership and index lookups use each entry's ordinal instead of scanning the
 * array.
 */
package app.enums

import java.io.Serializable
import kotlin.enums.EnumEntries

@OptIn(ExperimentalStdlibApi::class)
class EnumEntriesList<E : Enum<E>>(@JvmField val entries: Array<E>) : AbstractList<E>(), EnumEntries<E>, Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        // An entry is stored at the index of its ordinal
        return element.ordinal in entries.indices && entries[element.ordinal] == element
    }

    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        // For example, a constant with ordinal 2 is found only if entries[2] is that same
        // constant; otherwise the result is -1.
        return if (ordinal in entries.indices && entries[ordinal] == element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int = indexOf(element)

}
