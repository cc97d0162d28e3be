/*
 * A single-method interface taking four typed arguments, invoked like a plain function.
 */
package com.galviza.jalrevo.core.callback

fun interface Argument4Callback<P1, P2, P3, P4> {
    operator fun invoke(p: P1, p1: P2, p2: P3, p3: P4)
}
