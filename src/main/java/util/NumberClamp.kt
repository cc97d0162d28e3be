package util

/** The value, raised to [min] when it is below it. */
fun Long.clamp(min: Long): Long = coerceAtLeast(min)
