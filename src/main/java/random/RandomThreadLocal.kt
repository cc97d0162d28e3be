package random

import java.util.Random

/**
 * Gives each thread its own [Random], created on the thread's first [get].
 * The constructor argument is ignored.
 */
class RandomThreadLocal(@Suppress("UNUSED_PARAMETER") ignored: Int) : ThreadLocal<Random>() {

    override fun initialValue(): Random = Random()

    override fun get(): Random = super.get()!!
}
