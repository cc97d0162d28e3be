/*
 * Mutable order content entry whose six fields all start null, exposed to Java as plain fields
 * through @JvmField, with functionType as a boxed nullable Int.
 */
package com.galviza.jalrevo.core.bean

class OrderContentDTO {
    @JvmField
    var contentKey: String? = null

    @JvmField
    var contentValue: String? = null

    @JvmField
    var contentUrl: String? = null

    @JvmField
    var functionType: Int? = null

    @JvmField
    var contentSubValue: String? = null

    @JvmField
    var descValue: String? = null
}
