/*
 * Holds one entry's id, light and dark images, Android link, link type and remark.
 */
package com.galviza.jalrevo.core.bean

class BillerAccessItem(
    @JvmField var id: Int?,
    @JvmField var image: String?,
    @JvmField var darkImage: String?,
    @JvmField var androidLink: String?,
    @JvmField var linkType: String?,
    @JvmField var remark: String?
)
