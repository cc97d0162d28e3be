/*
 * A single-method interface taking no arguments; the invoke operator lets callers write cb().
 */
package com.galviza.jalrevo.core.callback

fun interface Argument0Callback {
    operator fun invoke()
}
