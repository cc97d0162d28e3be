package com.galviza.jalrevo.core.bean

/**
 * resultState stays -1 until a detection result is stored.
 */
class UploadImageByAIBean(
    @JvmField
    var uploadUrl: String?,
    @JvmField
    var token: String?,
    @JvmField
    var path: String?,
    @JvmField
    var resultState: Int? = -1,//检测结果
    @JvmField
    var resultMsg: String? = null,//检测结果消息
) {
    /** Id of the queued file. */
    @JvmField
    var fileId: String? = null

    /** Key the queued image is encrypted with. */
    @JvmField
    var encryptionKey: String? = null

    /**
     * A bean queued for upload by the upload-image workers: the local image is kept as path; the
     * upload address and token stay unset until an upload is prepared.
     */
    constructor(fileId: String?, uploadImagePath: String?, encryptionKey: String?) :
            this(uploadUrl = null, token = null, path = uploadImagePath) {
        this.fileId = fileId
        this.encryptionKey = encryptionKey
    }
}
