package collections

import java.io.BufferedReader
import kotlin.sequences.SequenceScope

/**
 * A [Sequence] whose iteration depends on [kind]: lines of a reader, an array, an iterable,
 * the characters of a string, a sequence builder block or a ready iterator.
 */
class SequenceWrapper(@JvmField val source: Any?, @JvmField val kind: Int) : Sequence<Any?> {

    constructor(reader: BufferedReader) : this(source = reader, 0)

    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> (source as BufferedReader).lineSequence().iterator()
            1 -> (source as Array<Any?>).iterator()
            2 -> (source as Iterable<Any?>).iterator()

            3 -> (source as String).iterator()
            4 -> kotlin.sequences.iterator(source as suspend SequenceScope<Any?>.() -> Unit)
            else -> source as Iterator<Any?>
        }
    }

    constructor(function: suspend SequenceScope<Any?>.() -> Unit) : this(function, 4)

}
