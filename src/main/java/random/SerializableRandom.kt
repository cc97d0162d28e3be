/*
 * A serializable RandomBase whose methods all forward to the companion's platformImpl, so every
 * instance draws from that single source.
 */
package random

import java.io.Serializable

class SerializableRandom : RandomBase(), Serializable {
    override fun nextBits(bitCount: Int): Int = platformImpl.nextBits(bitCount)
    override fun nextInt(): Int = platformImpl.nextInt()
    override fun nextIntBounded(until: Int): Int = platformImpl.nextIntBounded(until)
    override fun nextIntRange(from: Int, until: Int): Int = platformImpl.nextIntRange(from, until)
}
