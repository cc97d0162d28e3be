/*
 * A single-method interface taking five typed arguments, invoked like a plain function.
 */
package com.galviza.jalrevo.core.callback

fun interface Argument5Callback<P1, P2, P3, P4, P5> {
    operator fun invoke(p: P1, p1: P2, p2: P3, p3: P4, p4: P5)
}
