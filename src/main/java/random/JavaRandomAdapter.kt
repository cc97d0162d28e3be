package random

import java.util.Random

/**
 * A [RandomBase] that draws its numbers from a [java.util.Random] supplied by [getRandom].
 * The constructor argument is ignored.
 */
abstract class JavaRandomAdapter(@Suppress("UNUSED_PARAMETER") ignored: Int) : RandomBase() {

    abstract fun getRandom(): Random

    override fun nextBits(bitCount: Int): Int {
        // The top bitCount bits of one Int; the mask clears everything for bitCount 0.
        return (getRandom().nextInt() ushr (32 - bitCount)) and (-bitCount shr 31)
    }

    override fun nextInt(): Int = getRandom().nextInt()

    override fun nextIntBounded(until: Int): Int = getRandom().nextInt(until)
}
