package platform

import random.JavaRandomAdapter
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * The random source for SDK 34 and newer, where [ThreadLocalRandom] is used directly.
 * The constructor argument is ignored.
 */
class NewSdkRandom(ignored: Int) : JavaRandomAdapter(ignored) {

    override fun getRandom(): Random = ThreadLocalRandom.current()
}
