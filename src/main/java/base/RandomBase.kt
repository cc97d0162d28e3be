package base

import random.JavaRandomAdapter
import java.util.Random

/**
 * A [JavaRandomAdapter] whose subclasses name their generator [random] and draw ranges through
 * [randomInt]. The constructor argument is ignored, as the adapter's is.
 */
abstract class RandomBase(ignored: Int) : JavaRandomAdapter(ignored) {

    /** Returns a random [Int] from [from] inclusive until [until] exclusive. */
    abstract fun randomInt(from: Int, until: Int): Int

    /** The generator the numbers are drawn from. */
    abstract fun random(): Random

    override fun getRandom(): Random = random()

    override fun nextIntRange(from: Int, until: Int): Int = randomInt(from, until)
}
