/*
 * A single-method interface taking three typed arguments, invoked like a plain function.
 */
package com.galviza.jalrevo.core.callback

fun interface Argument3Callback<P1, P2, P3> {
    operator fun invoke(p: P1, p1: P2, p2: P3)
}
