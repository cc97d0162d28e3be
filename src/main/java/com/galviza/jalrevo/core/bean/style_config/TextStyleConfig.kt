/*
 * Adds text color and size to the base style; the inherited toString omits both.
 */
package com.galviza.jalrevo.core.bean.style_config

class TextStyleConfig : BaseStyleConfig() {
    var textColor: String? = null
    var textSize: Float? = null
}
