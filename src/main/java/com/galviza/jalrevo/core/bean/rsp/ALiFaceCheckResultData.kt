/*
 * Holds a face check outcome: image URL, token, similarity kept as text, and an error message.
 */
package com.galviza.jalrevo.core.bean.rsp

class ALiFaceCheckResultData(
    @JvmField val s3Url: String?,
    @JvmField val token: String?,
    @JvmField val similarity: String?,
    @JvmField val errorMsg:String?
)
