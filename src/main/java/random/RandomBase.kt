package random

import platform.NewSdkRandom
import android.sdk.BuildSdkVersion

public abstract class RandomBase {

    /** Returns an [Int] with at most the given number of rightmost bits (1 <= `bitCount` <= 32) set to one and the rest to zero. */
    public abstract fun nextBits(bitCount: Int): Int

    /** Returns a non-negative random [Int] less than [until]. */
    public open fun nextIntBounded(until: Int): Int =
        nextIntRange(0, until)

    /** Returns a random [Int] in the range from [from] inclusive until [until] exclusive. */
    public open fun nextIntRange(from: Int, until: Int): Int {
        // An empty or reversed range fails here, before any bits are drawn.
        require(until > from) { "Random range is empty: [$from, $until)." }
        val n = until - from
        when {
            n > 0 || n == Int.MIN_VALUE -> {
                // Example: n = 8 takes 31 - 28 = 3 bits, giving 0..7 with no retries.
                // Int.MIN_VALUE also passes this test and takes 31 bits.
                if ((n and -n) == n) {  // n is a power of 2
                    return from + nextBits(31 - Integer.numberOfLeadingZeros(n))
                } else {
                    var bits: Int
                    var result: Int
                    do {
                        bits = nextInt() ushr 1
                        result = bits % n
                    } while (bits - result + (n - 1) < 0)
                    return from + result
                }
            }
            else -> {
                // The span is wider than Int.MAX_VALUE, so more than half of all Ints fall inside
                // it and each draw succeeds more often than not.
                while (true) {
                    val rnd = nextInt()
                    if (from <= rnd && rnd < until) return rnd
                }
            }
        }
    }

    /** Returns a random [Int]. */
    public open fun nextInt(): Int = nextBits(32)

    internal companion object {
        val serializableDefault = SerializableRandom()

        // Below SDK version 34 the thread-local source is used.
        val platformImpl: JavaRandomAdapter =
            BuildSdkVersion.sdkInt.let { sdkVersion ->
                if (sdkVersion != null && sdkVersion < 34) ThreadLocalRandomSource() else NewSdkRandom(0)
            }
    }

}
