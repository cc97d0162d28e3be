package com.galviza.jalrevo.main.export.bean.rsp

/**
 * Answer to a picture upload; a null token means the upload failed.
 */
class AIUploadDataBean {
    @JvmField
    var token: String? = null
}
