/*
 * Holds optional size, background, stroke and corner settings; every field starts null, so an
 * unset value stays distinct from zero.
 */
package com.galviza.jalrevo.core.bean.style_config

open class BaseStyleConfig {
    var height: Float? = null
    var width: Float? = null
    var bgColor: String? = null
    var bgColors: MutableList<String> ?= null
    var strokeWidth: Int? = null
    var strokeColor: String? = null
    var cornerRadius: CornerRadius? = null


    /**
     * Prints every field; cornerRadius shows as the default object text because CornerRadius
     * defines no toString.
     */
    override fun toString(): String {
        return "BaseStyleConfig(height=$height, width=$width, bgColor=$bgColor, bgColors=$bgColors, strokeWidth=$strokeWidth, strokeColor=$strokeColor, cornerRadius=$cornerRadius)"
    }
}
