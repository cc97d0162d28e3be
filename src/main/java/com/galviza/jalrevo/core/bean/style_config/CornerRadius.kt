/*
 * Per-corner radii as nullable integers, each unset until assigned.
 */
package com.galviza.jalrevo.core.bean.style_config

class CornerRadius {
    var topLeft: Int? = null
    var topRight: Int? = null
    var bottomRight: Int? = null
    var bottomLeft: Int? = null
}
