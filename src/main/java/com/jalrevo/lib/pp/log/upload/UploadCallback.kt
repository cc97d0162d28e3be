package com.jalrevo.lib.pp.log.upload

/** 文件上传回调 */
interface UploadCallback {
    /**
     * @param success 是否上传成功
     * @param uploadSuccessUrls 上传成功的地址列表
     */
    fun onUploadComplete(success: Boolean, uploadSuccessUrls: List<String>?)
}
