/*
 * Request body carrying a face-check transaction id, a comparison flag and optional metadata.
 */
package com.galviza.jalrevo.core.bean.req

class ALiFaceCheckResultReq(
    val transactionId:String?,
    val needFaceCompare: Boolean, //是否需要人脸比对
    var metaInfo: String? = null
)
