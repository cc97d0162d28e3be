package com.galviza.jalrevo.main.export.bean

/**
 * One topic card of the palm zone list.
 */
class PalmZoneTopicBean {
    @JvmField
    var title: String? = null
    @JvmField
    var summary: String? = null
    @JvmField
    var phumbnailPicture: String? = null
    @JvmField
    var labelPicture: String? = null
}
