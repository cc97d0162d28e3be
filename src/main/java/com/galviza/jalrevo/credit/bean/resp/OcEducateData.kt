/*
 * Holds one item's nullable id, title, content text and image URL.
 */
package com.galviza.jalrevo.credit.bean.resp

data class OcEducateData(
    val id: String?,
    val title: String?,
    val content: String?,
    val imageUrl: String?,
)
