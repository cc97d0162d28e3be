/*
 * Pairs a day map and a night map from a config key to an untyped style object.
 */
package com.galviza.jalrevo.credit.bean.style

open class StyleConfigMap {
    //正常样式下的共享组件的样式
    @JvmField
    var configMap: Map<String, Any>? = null

    //夜间样式下的共享组件的样式
    @JvmField
    var configNightMap: Map<String, Any>? = null
}
