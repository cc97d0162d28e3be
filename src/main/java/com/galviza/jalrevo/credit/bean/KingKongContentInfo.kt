/*
 * Content for one kingkong entry: texts, light and dark images, and jump fields. Only style may be
 * null.
 */
package com.galviza.jalrevo.credit.bean

class KingKongContentInfo(
    @JvmField val buttonContent: String,
    @JvmField val desc: String,
    @JvmField val image: String,
    @JvmField val imageDark: String,
    @JvmField val iosLink: String,
    @JvmField val jumpParams: String,
    @JvmField val jumpPath: String,
    @JvmField val jumpType: String,
    @JvmField val title: String,
    @JvmField val style: String?,
)
