package androidx.camera.camera2.internal

/**
 * Shared text helpers of the app (text around a number, builders started with several parts) and
 * the index of a state that is kept as an int (1 is the first state, 0 is no state).
 */
object TextHelpers {

    @JvmStatic
    fun wrap(value: Any?, prefix: String, suffix: String): String {
        return StringBuilder().append(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun builderAroundNumber(number: Int, prefix: String, suffix: String): StringBuilder {
        return StringBuilder().append(prefix).append(number).append(suffix)
    }

    /** [first], [width], [second], [height], then [third], for a size message. */
    @JvmStatic
    fun sizeBuilder(width: Int, height: Int, first: String, second: String, third: String): StringBuilder {
        return StringBuilder().append(first).append(width).append(second).append(height).append(third)
    }

    @JvmStatic
    fun builderOf(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): StringBuilder {
        return StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
    }

    /** Appends [value] and [separator] to [builder] and returns the text. */
    @JvmStatic
    fun appendAndFinish(value: Any?, separator: String, builder: StringBuilder): String {
        return builder.append(value).append(separator).toString()
    }

    @JvmStatic
    fun stateIndex(state: Int): Int {
        if (state == 0) {
            throw NullPointerException("state is null")
        }
        return state - 1
    }
}
