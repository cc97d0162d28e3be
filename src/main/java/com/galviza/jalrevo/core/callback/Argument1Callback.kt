/*
 * A single-method interface taking one typed argument, callable as cb(p).
 */
package com.galviza.jalrevo.core.callback

fun interface Argument1Callback<P1> {
    operator fun invoke(p: P1)
}
