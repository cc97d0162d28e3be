/*
 * Supplies JavaRandomAdapter with whatever Random its RandomThreadLocal field returns on each
 * getRandom call.
 */
package random

import java.util.Random

internal class ThreadLocalRandomSource : JavaRandomAdapter(0) {
    @JvmField
    val threadLocalRandom = RandomThreadLocal(0)

    override fun getRandom(): Random = threadLocalRandom.get()
}
