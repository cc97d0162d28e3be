/*
 * Lists the image kinds the liveness library handles: selfie, ID card front and rear, and liveness
 * frames, each as a local file or as Base64.
 */
package com.jalrevo.lib.liveness.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ImageType {

    /**
     * 本地人脸图片的文件类型
     */
    @SerializedName("0")
    SelfieJpgFile,

    /**
     * 本地证件图片的文件类型
     */
    @SerializedName("1")
    IdCardJpgFile,

    /**
     * base64格式的人脸图片
     */
    @SerializedName("2")
    SelfieJpgBase64,

    /**
     * base64格式的证件图片
     */
    @SerializedName("3")
    IdCardJpgBase64,

    /**
     * 本地活体选择的文件类型
     */
    @SerializedName("4")
    LivenessJpgFile,

    /**
     * 证件背面照文件类型
     */
    @SerializedName("5")
    IdCardRearJpgFile,

    /**
     * base64格式的活体选择文件类型
     */
    @SerializedName("6")
    LivenessJpgBase64,

    /**
     * 证件背面base64文件类型
     */
    @SerializedName("7")
    IdCardRearJpgBase64,
}
