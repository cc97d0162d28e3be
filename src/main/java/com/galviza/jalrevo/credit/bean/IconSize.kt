/*
 * Gives an icon's height and width as nullable Floats.
 */
package com.galviza.jalrevo.credit.bean

class IconSize(
    @JvmField val height: Float?, @JvmField val width: Float?
)
