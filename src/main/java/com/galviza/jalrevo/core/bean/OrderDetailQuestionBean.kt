/*
 * Mutable title and url pair; both start null until set.
 */
package com.galviza.jalrevo.core.bean

class OrderDetailQuestionBean {
    @JvmField
    var title: String? = null

    @JvmField
    var url: String? = null
}
