/*
 * Holds a nullable height and width as floats.
 */
package com.galviza.jalrevo.credit.bean

class Size(
    @JvmField
    val height: Float?,
    @JvmField
    val width: Float?
)
