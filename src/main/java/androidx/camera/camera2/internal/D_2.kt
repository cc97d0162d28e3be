package androidx.camera.camera2.internal

/**
 * Shared text helpers of the app (text around a number, builders started with several parts) and
 * the index of a state that is kept as an int (1 is the first state, 0 is no state).
 */
object D_2 {

    @JvmStatic
    fun e(value: Any?, prefix: String, suffix: String): String {
        return StringBuilder().append(prefix).append(value).append(suffix).toString()
    }

    @JvmStatic
    fun i(number: Int, prefix: String, suffix: String): StringBuilder {
        return StringBuilder().append(prefix).append(number).append(suffix)
    }

    /** [first], [width], [second], [height], then [third], for a size message. */
    @JvmStatic
    fun h(width: Int, height: Int, first: String, second: String, third: String): StringBuilder {
        return StringBuilder().append(first).append(width).append(second).append(height).append(third)
    }

    @JvmStatic
    fun j(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?): StringBuilder {
        return StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
    }

    /** Appends [value] and [separator] to [builder] and returns the text. */
    @JvmStatic
    fun d(value: Any?, separator: String, builder: StringBuilder): String {
        return builder.append(value).append(separator).toString()
    }

    @JvmStatic
    fun m(state: Int): Int {
        if (state == 0) {
            throw NullPointerException("state is null")
        }
        return state - 1
    }
}
