/*
 * Receives the face recognition outcome: result data on success, or an error code and message on
 * failure.
 */
package com.galviza.jalrevo.credit.interfaces

import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData

interface FaceRecResultListener {
    fun onFaceRecSuccess(data: ALiFaceCheckResultData?)
    fun onFaceRecFailed(errorCode: String?, errorMsg: String?)
}
