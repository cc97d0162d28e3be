@file:JvmName("LastTenChars")

package util

/**
 * The last ten characters; a string of ten or fewer comes back unchanged.
 */
fun String.lastTenChars(): String = if (length > 10) substring(length - 10) else this

@JvmName("lastTenCharsOf")
fun lastTenChars(text: String): String = text.lastTenChars()
