/*
 * Immutable holder of eight nullable values; as a data class, it compares by value and supports
 * copy.
 */
package com.galviza.jalrevo.credit.bean.resp

data class BlockItem(
    val title: String?,
    val content: String?,
    val button: String?,
    val iconUrl: String?,
    val jumpPath: String?,
    val jumpType: String?,
    val jumpParams: String?,
    val phoneNumList: List<String>?,
)
