/*
 * Immutable key and value pair held as nullable CharSequence, accepting plain or styled text.
 */
package com.galviza.jalrevo.core.bean

class SingleKeyValueBean (
    val key: CharSequence?,
    val value: CharSequence?,
)
