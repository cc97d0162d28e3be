/*
 * A single selectable option: its number and its display text.
 */
package com.galviza.jalrevo.core.bean.verify

class VerifyQuestionOptionBean {
    @JvmField
    var optionNumber: String? = null
    @JvmField
    var optionContent: String? = null
}
