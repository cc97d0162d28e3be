package com.galviza.jalrevo.main.export.bean.req

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * State handed between the AI upload screens: the model, the picture, and the upload's progress
 * (status, statusDesc, token).
 */
@Parcelize
data class AIUploadStatusDataBean(
    var aiModelCode: String? = null,
    var pictureBean: AISelectPhotoBean? = null,
    var bizInfo: String? = null,
    var status: Int = 0,
    var statusDesc: String? = null,
    var token: String? = null
) : Parcelable
