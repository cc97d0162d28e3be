package com.galviza.jalrevo.credit.bean.resp

/**
 * A range of character positions in a prompt text: startIndex inclusive, endIndex exclusive.
 */
data class IndexRange(
    val startIndex: Int,
    val endIndex: Int,
)
