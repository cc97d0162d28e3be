/*
 * Draws values from the calling thread's ThreadLocalRandom. Both constructors pass 0 to RandomBase
 * and ignore their argument.
 */
package util.random

import base.RandomBase
import java.util.concurrent.ThreadLocalRandom

/**
 * ### ThreadLocalRandomSource
 *
 * 基于 [ThreadLocalRandom] 的线程安全随机数处理
 *
 * @see ThreadLocalRandom
 */
class ThreadLocalRandomSource : RandomBase {
    constructor() : super(0)

    constructor(ignored: Int) : super(0)

    /**
     * from is inclusive and until exclusive. from >= until throws IllegalArgumentException.
     */
    override fun randomInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun random(): java.util.Random {
        return ThreadLocalRandom.current()
    }

}
