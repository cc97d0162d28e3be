/*
 * A detail row whose itemType marks it as a group (1, the default) or an item (2), with a title
 * and lines of text.
 */
package com.galviza.jalrevo.core.bean.verify

class VerifySafetyAssessmentResultGroup {
    @JvmField
    var itemType: Int = TYPE_GROUP

    @JvmField
    var contentTitle: String? = null

    @JvmField
    var content: List<String>? = null

    companion object {
        const val TYPE_GROUP = 1
        const val TYPE_ITEM = 2
    }
}
