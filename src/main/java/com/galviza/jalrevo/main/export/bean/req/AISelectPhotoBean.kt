package com.galviza.jalrevo.main.export.bean.req

import android.os.Parcelable
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.parcelize.Parcelize

/**
 * One cell of the AI photo picker: itemType 1 is the camera cell, 2 the album cell, 0 a photo,
 * either a local media or an earlier work (id, picUrl, rawFileUrl).
 */
@Parcelize
data class AISelectPhotoBean(
    var itemType: Int = 0,
    var id: String? = null,
    var media: LocalMedia? = null,
    var picUrl: String? = null,
    var rawFileUrl: String? = null
) : Parcelable
