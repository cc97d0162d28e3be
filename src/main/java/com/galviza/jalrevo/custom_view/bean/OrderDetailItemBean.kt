/*
 * Holds one order-detail row's nullable text, style and link fields.
 */
package com.galviza.jalrevo.custom_view.bean

class OrderDetailItemBean(
    val key: String?,
    val value: String?,
    val subValue: String?,
    val style: Int?,
    val urlType: String?,
    val androidUrl: String?
)
