/*
 * A single-method interface taking two typed arguments, callable as cb(a, b).
 */
package com.galviza.jalrevo.core.callback

fun interface Argument2Callback<P1, P2> {
    operator fun invoke(p: P1, p1: P2)
}
